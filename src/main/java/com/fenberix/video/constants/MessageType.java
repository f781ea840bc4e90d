/*
 * Tells which kind a chat line is, a voice message or a text message.
 */
package com.fenberix.video.constants;

public enum MessageType {
	VOICE_MSG, TXT_MSG
}
