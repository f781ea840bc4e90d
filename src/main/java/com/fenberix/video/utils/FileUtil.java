/*
 * File helpers for the voice cache: a stable file name made from a url, and deletion of a file by
 * its path.
 */
package com.fenberix.video.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtil {

	/**
	 * The same url always gives the same name: its MD5 in hex, which is safe in a file name.
	 */
	public static String getNewFileNameByUrl(String url) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
				// %02x keeps leading zeros, so each of the 16 digest bytes gives two digits and
				// every name is 32 characters long.
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean deleteDownloadFile(String filePath) {
		return new File(filePath).delete();
	}
}
