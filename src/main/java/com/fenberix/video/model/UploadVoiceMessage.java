/*
 * Immutable answer to one voice upload, sent as the message object by VideoRespondListenerImpl.
 * Its only behaviour is toString, which prints all four fields.
 */
package com.fenberix.video.model;

/**
 * The answer to a voice message upload; result 0 means it was uploaded.
 */
public class UploadVoiceMessage {

	private final int result;
	private final String msg;
	private final String voiceUrl;
	private final String voiceDuration;

	public UploadVoiceMessage(int result, String msg, String voiceUrl, String voiceDuration) {
		this.result = result;
		this.msg = msg;
		this.voiceUrl = voiceUrl;
		this.voiceDuration = voiceDuration;
	}

	@Override
	public String toString() {
		return "UploadVoiceMessage[result=" + result + ", msg=" + msg + ", voiceUrl=" + voiceUrl
				+ ", voiceDuration=" + voiceDuration + "]";
	}
}
