/*
 * Stand-in for the voice chat SDK's .amr player (the SDK is not part of this project): plays the
 * file with android.media.MediaPlayer and reports when it ends.
 */
package com.fenberix.video.sdk.media.voice;

import android.media.MediaPlayer;
import android.util.Log;

public class AudioAmrFilePlayService {

	private MediaPlayer player;

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public void playAudio(String filePath, final VoicePlayCompletionListener listener) {
		stopAudio();
		player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopAudio();
				listener.playCompletion();
			}
		});
		try {
			player.setDataSource(filePath);
			player.prepare();
			player.start();
		} catch (Exception e) {
			Log.e("AudioAmrFilePlayService", "cannot play " + filePath, e);
			stopAudio();
			listener.playCompletion();
		}
	}

	public void stopAudio() {
		if (player != null) {
			player.release();
			player = null;
		}
	}
}
