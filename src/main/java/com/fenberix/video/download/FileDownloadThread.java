/*
 * Runs one HTTP GET on its own thread and streams the body into a file, reporting through an
 * OnDownloadListener. run opens the connection and rejects any status but 200. It then creates the
 * parent folders and copies the body in 8 KB chunks, calling onDownloadProgress after each chunk.
 * onDownloadFinished is called exactly once at the end, with DOWNLOAD_OK or DOWNLOAD_FAILED. Both
 * callbacks arrive on this worker thread, not on the thread that started it.
 */
package com.fenberix.video.download;

import com.fenberix.video.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into filePath with an HTTP GET. timeout goes to the connection, 0 meaning none.
 */
public class FileDownloadThread extends Thread {

	public static final int DOWNLOAD_OK = 1;
	public static final int DOWNLOAD_FAILED = 0;

	private final String fileName;
	private final String url;
	private final String filePath;
	private final OnDownloadListener listener;
	private final int timeout;

	public FileDownloadThread(String fileName, String url, String filePath, OnDownloadListener listener, int timeout) {
		this.fileName = fileName;
		this.url = url;
		this.filePath = filePath;
		this.listener = listener;
		this.timeout = timeout;
	}

	@Override
	public void run() {
		int downloaded = 0;
		// Stays -1 until the content length is read, so a failure before that reports percent 0.
		int total = -1;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			total = connection.getContentLength();
			new File(filePath).getParentFile().mkdirs();
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(filePath);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) > 0) {
					out.write(buffer, 0, count);
					downloaded += count;
					listener.onDownloadProgress(fileName, downloaded, total, percent(downloaded, total));
				}
			} finally {
				out.close();
				in.close();
			}
			// Success always reports 100, even when the server sent no length.
			listener.onDownloadFinished(DOWNLOAD_OK, fileName, filePath, 100);
		} catch (Exception e) {
			listener.onDownloadFinished(DOWNLOAD_FAILED, fileName, filePath, percent(downloaded, total));
		}
	}

	/**
	 * Gives 0 when the length is unknown (-1) or zero. The long product keeps large files from
	 * overflowing: 30,000,000 bytes of 40,000,000 gives 3,000,000,000 / 40,000,000 = 75.
	 */
	private static int percent(int downloaded, int total) {
		return total > 0 ? (int) (downloaded * 100L / total) : 0;
	}
}
