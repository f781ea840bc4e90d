/*
 * Unpacks a zip from the app's assets into a folder on disk, entry by entry. The tests use it to
 * expand Res.zip into files/iyunu.
 */
package org.cocos2dx.hellolua;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipAssets {

	/**
	 * Unpacks the asset zip into outputDirectory, folders included. With isReWrite false, files
	 * already there are kept.
	 */
	public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite) throws IOException {
		new File(outputDirectory).mkdirs();
		ZipInputStream zipInputStream = new ZipInputStream(context.getAssets().open(assetName));
		try {
			byte[] buffer = new byte[8192];
			ZipEntry zipEntry;
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				// The entry name is joined to outputDirectory as it stands, so res/a.png lands in
				// outputDirectory/res/a.png.
				File file = new File(outputDirectory, zipEntry.getName());
				if (zipEntry.isDirectory()) {
					file.mkdirs();
				} else if (isReWrite || !file.exists()) {
					// A zip may list a file before its folder entry, so the parent folders are
					// created here too.
					file.getParentFile().mkdirs();
					FileOutputStream out = new FileOutputStream(file);
					try {
						int count;
						// read returns -1 at the end of the current entry, so this loop copies one
						// entry only. A skipped entry's bytes are passed over by the next
						// getNextEntry.
						while ((count = zipInputStream.read(buffer)) > 0) {
							out.write(buffer, 0, count);
						}
					} finally {
						out.close();
					}
				}
			}
		} finally {
			zipInputStream.close();
		}
	}
}
