/*
 * Stand-in for the voice chat SDK's answer listener (the SDK and its server are not part of this
 * project). result 0 means success.
 */
package com.fenberix.video.sdk.interfaces;

import com.fenberix.video.sdk.interfaces.logic.model.TextMessageNotify;
import com.fenberix.video.sdk.interfaces.logic.model.VoiceMessageNotify;

public interface VideoRespondListener {

	void initComplete();

	void loginResp(int result, String msg);

	void logoutResp(int result, String msg);

	/** micType "1" asked to open the mic, "0" to close it. */
	void micResp(int result, String micType);

	void sendTextMessageResp(int result, String msg);

	void textMessageNotify(TextMessageNotify notify);

	void voiceMessageNotify(VoiceMessageNotify notify);

	void sendRealTimeVoiceResp(int result, String msg);

	void uploadVoiceMessageResp(int result, String msg, String voiceUrl, String voiceDuration);
}
