/*
 * Robolectric tests for the network check, the resource unzip into files/iyunu, and Push_service.
 * The helpers write and read UTF-8 files under that folder, which HelloLuaTest shows is
 * HelloLua.OUTPUT_DIRECTORY.
 */
package org.cocos2dx.hellolua;

import static org.cocos2dx.hellolua.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ResourceAndNetworkTest {

	/**
	 * Two entries, so Push_service should post notifications with ids 1 and 2.
	 */
	private static final String NOTICE = "[{\"title\":\"武侠XO\",\"content\":\"开服\"},{\"title\":\"活动\",\"content\":\"双倍\"}]";

	private static File iyunu() {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "iyunu");
	}

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void networkCheckProbesThroughTheProgressDialog() throws Exception {
		// A one-element array, so the handler lambda can read a status the test changes later.
		final int[] status = {200};
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(status[0], -1);
			exchange.close();
		});
		server.start();
		// The JVM-wide HTTP proxy sends every request to the local server whatever host it names,
		// so the probe reaches it. Both properties are cleared in finally so other tests connect
		// directly.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			start();
			// A 200 from the probe gives the string "true".
			assertEquals("true", HelloLua.checkInternetConnection());
			idle();
			ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
			// The progress dialog shown during the check must be dismissed once the posted work
			// runs.
			assertFalse(dialog.isShowing());
			status[0] = 503;
			// A 503 makes the same check answer "false".
			assertEquals("false", HelloLua.checkInternetConnection());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void networkCheckWithoutNetworkAtStartAnswersFalse() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network is set before the activity starts, so the check answers "false".
		shadowOf(connectivity).setActiveNetworkInfo(null);
		start();
		assertEquals("false", HelloLua.checkInternetConnection());
	}

	@Test
	public void resourceUpdateUnpacksResZip() throws Exception {
		start();
		// The unpack runs off the main thread. The test waits up to about ten seconds for
		// res/placeholder.txt, the file it treats as written last.
		HelloLua.changeResPath();
		File last = new File(iyunu(), "res/placeholder.txt");
		for (int i = 0; i < 100 && !last.exists(); i++) {
			Thread.sleep(100);
		}
		assertTrue(last.exists());
		// Notice.json also comes from the archive.
		assertTrue(read(new File(iyunu(), "Notice.json")).contains("\"title\""));
	}

	@Test
	public void unzipKeepsFilesUnlessRewriting() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File notice = new File(iyunu(), "Notice.json");
		write(notice, "old");
		// With isReWrite false, the existing Notice.json is kept but missing files are still
		// added; with true, Notice.json is overwritten.
		UnzipAssets.unZip(context, "Res.zip", iyunu().getPath(), false);
		assertEquals("old", read(notice));
		assertTrue(new File(iyunu(), "res/placeholder.txt").exists());
		UnzipAssets.unZip(context, "Res.zip", iyunu().getPath(), true);
		assertNotEquals("old", read(notice));
	}

	@Test
	public void pushServiceStartsWithNoticesAndPostsEach() throws Exception {
		write(new File(iyunu(), "Notice.json"), NOTICE);
		HelloLua activity = start();
		// Starting the activity while Notice.json exists is expected to start Push_service. That
		// intent is then replayed into a built service.
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(Push_service.class.getName(), started.getComponent().getClassName());

		// Passes flags 0 and startId 1 to onStartCommand.
		Push_service service = Robolectric.buildService(Push_service.class, started).create().startCommand(0, 1).get();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(2, shadowOf(notifications).size());
		// Id 2 holds the second entry, because ids are the array index plus one.
		assertEquals("活动", shadowOf(notifications).getNotification(2).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("双倍", shadowOf(notifications).getNotification(2).extras.getString(Notification.EXTRA_TEXT));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void pushServiceWithoutNoticeFilePostsNothing() throws Exception {
		// Without Notice.json the read fails and nothing is posted, yet the service still stops
		// itself.
		Push_service service = Robolectric.buildService(Push_service.class).create().startCommand(0, 1).get();
		NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(0, shadowOf(notifications).size());
		assertTrue(shadowOf(service).isStoppedBySelf());
		// Building the service directly starts no other service.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
	}
}
