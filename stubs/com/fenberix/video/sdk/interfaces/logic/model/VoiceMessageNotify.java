/*
 * Stand-in for the voice chat SDK's voice message notice (the SDK is not part of this project).
 */
package com.fenberix.video.sdk.interfaces.logic.model;

public class VoiceMessageNotify {

	public final String fenberixId;
	public final String voiceUrl;
	public final String voiceDuration;

	public VoiceMessageNotify(String fenberixId, String voiceUrl, String voiceDuration) {
		this.fenberixId = fenberixId;
		this.voiceUrl = voiceUrl;
		this.voiceDuration = voiceDuration;
	}

	@Override
	public String toString() {
		return "VoiceMessageNotify[" + fenberixId + ": " + voiceUrl + ", " + voiceDuration + "]";
	}
}
