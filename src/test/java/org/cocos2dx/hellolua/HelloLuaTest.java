/*
 * Robolectric tests for the HelloLua activity and its static entry points. Helpers from
 * TestSupport start the activity, run posted work with idle, and check logcat lines and Lua calls.
 * Channel behaviour is seen through the logcat lines of the SDK wrappers. The active channel is
 * the static flagSDK, which is "UC" unless a test changes it, and every test that changes it puts
 * "UC" back in finally.
 */
package org.cocos2dx.hellolua;

import static org.cocos2dx.hellolua.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.brasalor.tlqy.yyh.wxapi.YingYongHuiSDK;
import com.evteno.ExternalPartner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class HelloLuaTest {

	/** System.exit would end the test run: it throws instead. */
	@DoNotInstrument
	static class NoExit extends SecurityManager {
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			throw new SecurityException("exit " + status);
		}
	}

	@Test
	public void startShowsGameViewMakesFolderAndHoldsWakeLock() throws Exception {
		// setup runs create, start and resume, so the checks below see a resumed activity.
		ActivityController<HelloLua> controller = Robolectric.buildActivity(HelloLua.class).setup();
		HelloLua activity = controller.get();
		// The first child of the content view is the view the activity set as its content.
		Object view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		System.out.println("HelloLua started: GL view " + view.getClass().getSimpleName()
				+ ", resource folder " + HelloLua.OUTPUT_DIRECTORY + ", wake lock held " + wakeLock.isHeld());
		assertTrue(view instanceof LuaGLSurfaceView);
		assertEquals(new File(activity.getFilesDir(), "iyunu").getPath(), HelloLua.OUTPUT_DIRECTORY);
		assertTrue(new File(HelloLua.OUTPUT_DIRECTORY).isDirectory());
		assertTrue(wakeLock.isHeld());
		assertTrue(logged("UCSDK", "initUC"));
		assertTrue(logged("MobclickAgent", "onResume HelloLua"));

		// Pausing logs the pause with the page name and releases the wake lock; resuming takes the
		// lock again.
		controller.pause();
		assertTrue(logged("MobclickAgent", "onPause HelloLua"));
		assertTrue(logged("OppoSDK", "ondestroy"));
		assertFalse(wakeLock.isHeld());
		controller.resume();
		assertTrue(wakeLock.isHeld());
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// A switch to landscape is expected to call showUCWindon.
		controller.configurationChange(landscape);
		assertTrue(logged("UCSDK", "showUCWindon"));
	}

	@Test
	public void deviceIdsComeFromTheHostWithDefaults() throws Exception {
		start();
		// These are the defaults when the shadow telephony service has no ids.
		assertEquals("Maybe ipad", ExternalPartner.getIme());
		assertEquals("null Sim", ExternalPartner.getSimNum());

		// Built without setup, so the ids are set on the shadow before onCreate reads them.
		ActivityController<HelloLua> controller = Robolectric.buildActivity(HelloLua.class);
		TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("867530912345678");
		shadowOf(telephony).setSubscriberId("460001234567890");
		controller.setup();
		assertEquals("867530912345678", ExternalPartner.getIme());
		assertEquals("460001234567890", ExternalPartner.getSimNum());
	}

	@Test
	public void gameFactsForLua() throws Exception {
		start();
		assertEquals("1", HelloLua.getGameVersionCode());
		assertEquals("武侠XO", HelloLua.getGameName());
		assertEquals("", HelloLua.sikaiAccout());
		assertEquals("", HelloLua.getSessionID());
		assertEquals("", HelloLua.dangLToken());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.out is swapped for a UTF-8 buffer and restored in finally, so the line javaLog
		// prints can be compared.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			HelloLua.javaLog("hello");
		} finally {
			System.setOut(out);
		}
		// javaLog prints the text after the prefix "[LUA] = ".
		assertEquals("[LUA] = hello", printed.toString("UTF-8").trim());
	}

	@Test
	public void channelSignInPayAndTeardown() throws Exception {
		start();
		// loginOtherSDK goes to the wrapper of the current channel, which is UC here.
		HelloLua.loginOtherSDK();
		assertTrue(logged("UCSDK", "loginUC"));
		HelloLua.DLPay("6", "元宝", "order-1");
		assertTrue(logged("DownJoySDK", "DLPay 6 元宝 order-1"));
		HelloLua.siKaiPay("order-2");
		// siKaiPay posts its work, so idle has to run before the log line exists.
		idle();
		assertTrue(logged("SiKaiSDK", "startPay order-2"));
		// Only checks that this call and the work it posts complete without throwing.
		YingYongHuiSDK.yyhPay("notify", "order-3", "6", "", "key");
		idle();

		// UC keeps the wake lock on teardown; destroyUI releases it.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		HelloLua.onDestroyCocos();
		assertTrue(logged("UCSDK", "destroySDK"));
		assertTrue(wakeLock.isHeld());
		HelloLua.destroyUI();
		assertFalse(wakeLock.isHeld());
	}

	@Test
	public void teardownOnAnotherChannelReleasesWakeLock() throws Exception {
		start();
		// setStatic switches the channel; finally restores "UC" so later tests see the default.
		setStatic("flagSDK", "downjoy");
		try {
			HelloLua.onDestroyCocos();
			assertTrue(logged("DownJoySDK", "DLLogOut"));
			assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		} finally {
			setStatic("flagSDK", "UC");
		}
	}

	@Test
	public void gameFlowReachesLua() throws Exception {
		start();
		// Each entry point posts a Lua call. After idle, the bridge is expected to have received
		// all four global names.
		HelloLua.enterGame();
		HelloLua.enterLZGame();
		HelloLua.exitLZGame();
		HelloLua.enterBuyYuanBao();
		idle();
		assertTrue(luaCalled("selectServer"));
		assertTrue(luaCalled("iyunuLogin"));
		assertTrue(luaCalled("exitLogin"));
		assertTrue(luaCalled("buyYuanBao"));
	}

	@Test
	public void appUpdateOnUcShowsNoticeToast() throws Exception {
		start();
		// On the "UC" channel no download starts; only a toast is shown.
		HelloLua.downLoadApk("http://host/dir/");
		idle();
		assertEquals("请您去对应平台下载最新安装包!给您带来不便深感抱歉", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void appUpdateOnAnotherChannelDownloadsNewApkAndExits() throws Exception {
		HelloLua activity = start();
		// A package left in lzGame, which the update is expected to delete.
		File old = new File(HelloLua.SDPATH + "/lzGame/old.apk");
		old.getParentFile().mkdirs();
		assertTrue(old.createNewFile());
		// Kept so the default manager is restored even after the exit check throws.
		SecurityManager securityManager = System.getSecurityManager();
		setStatic("flagSDK", "baidu");
		try {
			// NoExit turns the System.exit that follows the download into a SecurityException,
			// which idle throws here.
			System.setSecurityManager(new NoExit());
			HelloLua.downLoadApk("http://host/dir/");
			try {
				idle();
				// Reached only if no exit happened.
				fail("10010 exits");
			} catch (SecurityException expected) {
			}
		} finally {
			System.setSecurityManager(securityManager);
			setStatic("flagSDK", "UC");
		}
		assertFalse(old.exists());
		DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		Cursor cursor = downloads.query(new DownloadManager.Query());
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		DownloadManager.Request request = shadowOf(downloads).getRequest(cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID)));
		assertEquals(Uri.parse("http://host/dir/baidu_wxxo.apk"), shadowOf(request).getUri());
		assertEquals(Uri.fromFile(new File(HelloLua.SDPATH + "/lzGame/武侠XO.apk")), shadowOf(request).getDestination());
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// One notification is posted along with the download.
		assertEquals(1, shadowOf(notifications).size());
	}
}
