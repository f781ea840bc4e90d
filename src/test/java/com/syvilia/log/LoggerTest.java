/*
 * Tests for Logger, which is expected to send each call both to logcat, checked through ShadowLog,
 * and to a timestamped file in the folder given to configure. logAll logs one line at each level
 * from debug to error at a chosen file level, then returns whatever reached the file. It returns
 * an empty string when no file was made.
 */
package com.syvilia.log;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Logger's enabled flag is static, so it is switched back on after every test; otherwise
	 * disabledLoggerWritesNothing would silence the tests that follow.
	 */
	@After
	public void enable() {
		Logger.setEnabled(true);
	}

	/** Logs one line of each level into a new file at the given file level; returns the file. */
	private String logAll(int level) throws Exception {
		File dir = folder.newFolder();
		Logger.configure(dir.getPath(), "app", "log");
		Logger.setLogLevel(level);
		Logger.debug("Game", "d-line");
		Logger.info("Game", "i-line");
		Logger.warn("Game", "w-line");
		Logger.error("Game", "e-line");
		File[] files = dir.listFiles();
		return files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void logsToLogcatAndTheTimestampedFile() throws Exception {
		// At file level 3, all four lines reach logcat.
		String file = logAll(3);
		assertEquals(4, ShadowLog.getLogsForTag("Game").size());
		String logcat = ShadowLog.getLogsForTag("Game").get(0).msg;
		// Each logcat message starts with the calling class and method, here logAll, and ends with
		// the logged text.
		assertTrue(logcat, logcat.startsWith("com.syvilia.log.LoggerTest.logAll("));
		assertTrue(logcat.endsWith("d-line"));
		assertTrue(file.contains("DEBUG    Game    com.syvilia.log.LoggerTest.logAll("));
		assertTrue(file.contains("ERROR    Game"));
		// The file name is the prefix, a dash, four digits, then five dash-led pairs of digits,
		// then the extension given to configure.
		assertTrue(new File(Logger.currentLogFile).getName().matches("app-\\d{4}(-\\d\\d){5}\\.log"));
	}

	@Test
	public void fileLevelChoosesWhatIsWritten() throws Exception {
		// The tests pin the level numbers: 3 writes all four lines, 1 only the warning, 2 only the
		// error, and 0 nothing.
		String warnOnly = logAll(1);
		assertTrue(warnOnly.contains("w-line"));
		assertFalse(warnOnly.contains("e-line") || warnOnly.contains("d-line"));
		String errorOnly = logAll(2);
		assertTrue(errorOnly.contains("e-line"));
		assertFalse(errorOnly.contains("w-line") || errorOnly.contains("i-line"));
		assertEquals("", logAll(0));
	}

	@Test
	public void disabledLoggerWritesNothing() throws Exception {
		Logger.setEnabled(false);
		assertEquals("", logAll(3));
		// With logging disabled, nothing reaches logcat either, not only the file.
		assertTrue(ShadowLog.getLogsForTag("Game").isEmpty());
	}

	@Test
	public void emptyTagFallsBackToTheGlobalTag() {
		Logger.info("", "no tag");
		assertTrue(ShadowLog.getLogsForTag(Logger.TAG).get(0).msg.endsWith("no tag"));
	}
}
