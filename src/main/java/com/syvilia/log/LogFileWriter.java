/*
 * Appends one line of text to a log file, opening and closing the file on every call. Write
 * failures go to logcat and are never thrown to the caller.
 */
package com.syvilia.log;

import android.util.Log;

import java.io.FileWriter;
import java.io.IOException;

public class LogFileWriter {

	/**
	 * Appends text as a line to the file at path, making the file if needed.
	 */
	public static void write(String path, String text) {
		try {
			FileWriter writer = new FileWriter(path, true);
			try {
				writer.write(text);
				writer.write(System.getProperty("line.separator"));
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			Log.e("LogFileWriter", "cannot write " + path, e);
		}
	}
}
