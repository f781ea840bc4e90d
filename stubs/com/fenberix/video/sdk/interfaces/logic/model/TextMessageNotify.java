/*
 * Stand-in for the voice chat SDK's text message notice (the SDK is not part of this project).
 */
package com.fenberix.video.sdk.interfaces.logic.model;

public class TextMessageNotify {

	public final String fenberixId;
	public final String text;

	public TextMessageNotify(String fenberixId, String text) {
		this.fenberixId = fenberixId;
		this.text = text;
	}

	@Override
	public String toString() {
		return "TextMessageNotify[" + fenberixId + ": " + text + "]";
	}
}
