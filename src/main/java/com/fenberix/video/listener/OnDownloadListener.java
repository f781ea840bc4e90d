/*
 * The pair of callbacks a download reports to: progress after each chunk, then one finish call.
 */
package com.fenberix.video.listener;

public interface OnDownloadListener {

	void onDownloadProgress(String fileName, int downloadedLength, int totalLength, int percent);

	/** replyCode 1 means the file was downloaded. */
	void onDownloadFinished(int replyCode, String fileName, String filePath, int percent);
}
