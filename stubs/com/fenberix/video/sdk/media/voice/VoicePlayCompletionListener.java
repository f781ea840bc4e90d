/*
 * Stand-in for the voice chat SDK's playback listener (the SDK is not part of this project).
 */
package com.fenberix.video.sdk.media.voice;

public interface VoicePlayCompletionListener {

	void playCompletion();
}
