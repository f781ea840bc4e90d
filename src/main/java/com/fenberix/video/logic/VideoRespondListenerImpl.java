/*
 * Turns each callback of VideoRespondListener into a Message on HelloLua's dealReturnMsgHandler,
 * so the handler receives it on its own thread. what selects the case, and for several answers it
 * differs between result 0 and any other result. arg1 carries the result, and obj carries the text
 * or the notify object.
 */
package com.fenberix.video.logic;

import com.fenberix.video.model.UploadVoiceMessage;
import com.fenberix.video.sdk.interfaces.VideoRespondListener;
import com.fenberix.video.sdk.interfaces.logic.model.TextMessageNotify;
import com.fenberix.video.sdk.interfaces.logic.model.VoiceMessageNotify;

import org.cocos2dx.hellolua.HelloLua;

/**
 * Posts each answer of the voice SDK to HelloLua.dealReturnMsgHandler with the code it reads.
 */
public class VideoRespondListenerImpl implements VideoRespondListener {

	/**
	 * arg2 is always 0. HelloLua.mActivity and its handler must already exist when any callback
	 * arrives.
	 */
	private void send(int what, int arg1, Object obj) {
		HelloLua.mActivity.dealReturnMsgHandler.obtainMessage(what, arg1, 0, obj).sendToTarget();
	}

	@Override
	public void initComplete() {
		send(15, 0, null);
	}

	@Override
	public void loginResp(int result, String msg) {
		send(result == 0 ? 1 : 2, result, msg);
	}

	@Override
	public void logoutResp(int result, String msg) {
		send(result == 0 ? 3 : 4, result, msg);
	}

	@Override
	public void micResp(int result, String micType) {
		send(5, result, micType);
	}

	@Override
	public void sendTextMessageResp(int result, String msg) {
		// Only failures are posted; a result of 0 sends nothing.
		if (result != 0) {
			send(8, result, msg);
		}
	}

	@Override
	public void textMessageNotify(TextMessageNotify notify) {
		send(9, 0, notify);
	}

	@Override
	public void voiceMessageNotify(VoiceMessageNotify notify) {
		send(10, 0, notify);
	}

	@Override
	public void sendRealTimeVoiceResp(int result, String msg) {
		if (result != 0) {
			send(12, result, msg);
		}
	}

	@Override
	public void uploadVoiceMessageResp(int result, String msg, String voiceUrl, String voiceDuration) {
		// The whole upload answer travels as one object, so the handler gets the url and duration
		// together with the result.
		send(result == 0 ? 13 : 14, result, new UploadVoiceMessage(result, msg, voiceUrl, voiceDuration));
	}
}
