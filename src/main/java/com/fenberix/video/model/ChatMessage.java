/*
 * Immutable holder for one chat line, built once and read only through getters. In the adapter
 * tests a TXT_MSG has text and null voice fields, and a VOICE_MSG has the url and the duration
 * text and null text.
 */
package com.fenberix.video.model;

import com.fenberix.video.constants.MessageType;

/**
 * One chat line: a text message, or a voice message with its url and duration.
 */
public class ChatMessage {

	private final MessageType messageType;
	private final String fenberixId;
	private final String text;
	private final String voiceUrl;
	private final String voiceDuration;

	public ChatMessage(MessageType messageType, String fenberixId, String text, String voiceUrl, String voiceDuration) {
		this.messageType = messageType;
		this.fenberixId = fenberixId;
		this.text = text;
		this.voiceUrl = voiceUrl;
		this.voiceDuration = voiceDuration;
	}

	public MessageType getMessageType() {
		return messageType;
	}

	public String getFenberixId() {
		return fenberixId;
	}

	public String getText() {
		return text;
	}

	public String getVoiceUrl() {
		return voiceUrl;
	}

	public String getVoiceDuration() {
		return voiceDuration;
	}
}
