/*
 * Gives the folder under external storage, fenberix/voice, that the voice cache files go into.
 */
package com.fenberix.video.constants;

import android.os.Environment;

import java.io.File;

public class DemoConstants {

	/** 语音留言的缓存目录 */
	public static final String voice_path = Environment.getExternalStorageDirectory() + File.separator + "fenberix" + File.separator + "voice";
}
