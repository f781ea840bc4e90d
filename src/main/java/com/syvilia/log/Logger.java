/*
 * Logs to Android logcat and can also append lines to a file. Each level method builds the text in
 * buildMessage, which prefixes the caller's class, method, file and line. On first use,
 * buildMessage calls configure to make a timestamped file path. logLevel decides which levels are
 * also sent to LogFileWriter.
 */
package com.syvilia.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	/**
	 * 全局的TAG
	 */
	public static String TAG = "APPLOG";
	/**
	 * When false, every level method returns without logging to logcat or writing to the file.
	 */
	protected static boolean enabled = true;

	/**
	 * Default directory used when configure runs lazily on the first message.
	 */
	protected static String logDir = "/mnt/sdcard/applog/android/log";
	protected static String filePrefix = "applog";
	protected static String fileExtension = "log";

	/**
	 * Stays empty until configure or setFilePath runs; buildMessage checks it to trigger the first
	 * configure.
	 */
	protected static String currentLogFile = "";
	/**
	 * 0 by default, which matches no case in buildMessage, so nothing is written to the file.
	 */
	protected static int logLevel = 0;

	public static void debug(String tag, String msg) {
		if (enabled) {
			// != compares references, so only the literal "" is sent to the default-tag overload;
			// an empty string built at run time is used as the tag.
			if (tag != null && tag != "") {
				Log.d(tag, buildMessage(LogLevel.DEBUG, tag, msg, null));
			} else {
				debug(msg);
			}
		}
	}

	public static void debug(String msg) {
		if (enabled) {
			Log.d(TAG, buildMessage(LogLevel.DEBUG, TAG, msg, null));
		}
	}

	protected static String buildMessage(LogLevel level, String tag,
			String message, Throwable throwable) {
		if (TextUtils.isEmpty(currentLogFile)) {
			configure(logDir, filePrefix, fileExtension);
		}

		// Caller's stack frame
		StackTraceElement[] elements = new Throwable().fillInStackTrace()
				.getStackTrace();
		// Frame 0 is buildMessage and frame 1 is the level method, so frame 2 is normally the
		// caller; when debug(tag, msg) falls back to debug(msg), frame 2 is debug(tag, msg)
		// itself.
		StackTraceElement element = elements[2];
		boolean canWrite = false;

		// 1: 仅WARN写入文件, 2: 仅ERROR写入文件, 3: 全部写入文件
		switch (logLevel) {
		case 1: {
			if (level == LogLevel.WARN) {
				canWrite = true;
			}
		}
			break;
		case 2: {
			if (level == LogLevel.ERROR) {
				canWrite = true;
			}
		}
			break;
		case 3: {
			canWrite = true;
		}
			break;
		default:
			break;
		}

		// Prefix format example: "com.app.Foo.bar( Foo.java: 42) ", then a line separator, then
		// the message.
		StringBuffer sb = new StringBuffer();
		sb.append(element.getClassName());
		sb.append(".");
		sb.append(element.getMethodName());
		sb.append("( ");
		sb.append(element.getFileName());
		sb.append(": ");
		sb.append(element.getLineNumber());
		sb.append(") ");

		sb.append(System.getProperty("line.separator"));

		sb.append(message);

		if (throwable != null) {
			sb.append(System.getProperty("line.separator"));
			sb.append(Log.getStackTraceString(throwable));
		}

		if (canWrite) {
			StringBuffer fileLine = new StringBuffer();
			// File lines are the level name, four spaces, the tag, four spaces, then the same text
			// sent to logcat.
			fileLine.append(level.name()).append("    ").append(tag).append("    ")
					.append(sb);
			LogFileWriter.write(currentLogFile, fileLine.toString());
		}

		return sb.toString();
	}

	public static void error(String tag, String msg) {
		if (enabled) {
			if (tag != null && tag != "") {
				Log.e(tag, buildMessage(LogLevel.ERROR, tag, msg, null));
			} else {
				error(msg);
			}
		}
	}

	public static void error(String msg) {
		if (enabled) {
			Log.e(TAG, buildMessage(LogLevel.ERROR, TAG, msg, null));
		}
	}

	/**
	 * 设置输出日志文件
	 * 
	 * @param path
	 */
	public static void setFilePath(String path) {
		currentLogFile = path;
		createLogDir(path);
	}

	private static void createLogDir(String path) {
		if (TextUtils.isEmpty(path)) {
			Log.e("Error", "The path is not valid.");
		} else {

			File file = new File(path);
			// Only the parent directories are created here; the log file itself is not created by
			// this method.
			if (file.getParentFile().exists() == false) {
				if (file.getParentFile().mkdirs() == false) {
					Log.e("Error", "The Log Dir can not be created!");
				} else {
					Log.i("Success",
							"The Log Dir was successfully created! -"
									+ file.getParent());

				}
			}
		}
	}

	/**
	 * 设置写入文件的日志等级：0不写入，1仅WARN，2仅ERROR，3全部
	 * 
	 * @param level
	 */
	public static void setLogLevel(int level) {
		logLevel = level;
	}

	/**
	 * Logger Tag. The default Tag is "APPLOG"
	 * 
	 * @param tag
	 */
	public static void setTag(String tag) {
		TAG = tag;
	}

	public static void info(String tag, String msg) {
		if (enabled) {
			if (tag != null && tag != "") {
				Log.i(tag, buildMessage(LogLevel.INFO, tag, msg, null));
			} else {
				info(msg);
			}
		}
	}

	public static void info(String msg) {
		if (enabled) {
			Log.i(TAG, buildMessage(LogLevel.INFO, TAG, msg, null));
		}
	}

	/**
	 * Sets logging enabled or disabled
	 * 
	 * @param enabled
	 */
	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	/**
	 * 配置Logger
	 * 
	 * @param logDir
	 *            logDir to set
	 * @param filePrefix
	 *            filePrefix to set
	 * @param fileExtension
	 *            fileExtension to set
	 */
	public static void configure(String logDir, String filePrefix,
			String fileExtension) {

		// Empty arguments keep the current values, so configure(null, null, null) only starts a
		// new timestamped file path.
		if (!TextUtils.isEmpty(logDir)) {
			Logger.logDir = logDir;
		}

		if (!TextUtils.isEmpty(filePrefix)) {
			Logger.filePrefix = filePrefix;
		}

		if (!TextUtils.isEmpty(fileExtension)) {
			Logger.fileExtension = fileExtension;
		}

		// 文件名称
		// The name has one-second resolution: two calls within the same second produce the same
		// file name.
		String formatNowTime = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
				.format(new Date());

		StringBuffer sb = new StringBuffer();
		sb.append(Logger.logDir);
		// A slash is added only when it is missing, giving
		// "<logDir>/<prefix>-<yyyy-MM-dd-HH-mm-ss>.<ext>".
		if (!Logger.logDir.endsWith("/")) {
			sb.append("/");
		}
		sb.append(Logger.filePrefix);
		sb.append("-");
		sb.append(formatNowTime);
		sb.append(".");
		sb.append(Logger.fileExtension);

		// Sets the file used by later writes and creates its directory.
		setFilePath(sb.toString());
	}

	public static void verbose(String tag, String msg) {
		if (enabled) {
			if (tag != null && tag != "") {
				Log.v(tag, buildMessage(LogLevel.VERBOSE, tag, msg, null));
			} else {
				verbose(msg);
			}
		}
	}

	public static void verbose(String msg) {
		if (enabled) {
			Log.v(TAG, buildMessage(LogLevel.VERBOSE, TAG, msg, null));
		}
	}

	public static void warn(String tag, String msg) {
		if (enabled) {
			if (tag != null && tag != "") {
				Log.w(tag, buildMessage(LogLevel.WARN, tag, msg, null));
			} else {
				warn(msg);
			}
		}
	}

	public static void warn(String msg) {
		if (enabled) {
			Log.w(TAG, buildMessage(LogLevel.WARN, TAG, msg, null));
		}
	}
}
