/*
 * Stand-in for the voice chat SDK (its server is not part of this project). It keeps the room
 * and mic state here and answers through the listener as a reachable service would.
 */
package com.fenberix.video.sdk;

import android.content.Context;
import android.util.Log;

import com.fenberix.video.sdk.interfaces.VideoRespondListener;

public class FenberixVideoTroops {

	private static FenberixVideoTroops instance;

	private final VideoRespondListener listener;
	private String room = null;

	private FenberixVideoTroops(VideoRespondListener listener) {
		this.listener = listener;
	}

	public static FenberixVideoTroops getInstance(Context context, String appCode,
			VideoRespondListener listener, boolean isTest, boolean isLog) {
		// One session per caller: the same listener gets the same instance and room.
		if (instance == null || instance.listener != listener) {
			instance = new FenberixVideoTroops(listener);
		}
		listener.initComplete();
		return instance;
	}

	public void login(String roomName) {
		if (roomName == null || roomName.trim().length() == 0) {
			listener.loginResp(1, "no room");
			return;
		}
		room = roomName;
		listener.loginResp(0, roomName);
	}

	public void logout() {
		if (room == null) {
			listener.logoutResp(1, "not in a room");
			return;
		}
		room = null;
		listener.logoutResp(0, "");
	}

	/** The mic opens only inside a room; closing always succeeds. */
	public void mic(String micType, String expand) {
		listener.micResp("1".equals(micType) && room == null ? 1 : 0, micType);
	}

	public void setPausePlayAudio(boolean pause) {
		Log.d("FenberixVideoTroops", "pausePlayAudio " + pause);
	}
}
