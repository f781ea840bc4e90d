/*
 * Drives HelloLua's static voice-chat entry points in the order the game calls them. Each test
 * checks the toasts shown, the Lua functions reached through the bridge and the floating voice
 * box. Every test begins with start(), so the activity is fresh and outside any room. Each step is
 * followed by idle() before its check, since the results appear only after the main looper runs.
 */
package org.cocos2dx.hellolua;

import static org.cocos2dx.hellolua.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceChatTest {

	@Test
	public void voiceChatAsTheGameDrivesIt() throws Exception {
		start();
		// Init must come before login; without it the login fails, as the failure test shows.
		HelloLua.getSayChatInit();
		HelloLua.loginSoundRoom("room1");
		idle();
		assertEquals("进入成功", ShadowToast.getTextOfLatestToast());
		// A second login while already in a room queues nothing, so the looper stays idle.
		HelloLua.loginSoundRoom("room2");
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

		HelloLua.startCallSay();
		idle();
		assertEquals("开麦成功,请讲话", ShadowToast.getTextOfLatestToast());
		assertTrue(luaCalled("goingSound"));
		assertTrue(luaCalled("showGameSoundUI"));
		// The string "true" reaches the SDK as boolean true, which its log line shows.
		HelloLua.pauseSound("true");
		assertTrue(logged("FenberixVideoTroops", "pausePlayAudio true"));
		HelloLua.overCallSay();
		idle();
		assertEquals("麦已经关闭!", ShadowToast.getTextOfLatestToast());
		assertTrue(luaCalled("overSound"));

		// Leaving clears the room, so a later login to a different room succeeds.
		HelloLua.onDestorySay();
		idle();
		assertTrue(luaCalled("exitSoundOK"));
		HelloLua.loginSoundRoom("room2");
		idle();
		assertEquals("进入成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failuresOfTheVoiceService() throws Exception {
		start();
		// Before the voice SDK exists: nothing to open or pause, and a login fails.
		HelloLua.startCallSay();
		HelloLua.pauseSound("true");
		HelloLua.loginSoundRoom("room1");
		idle();
		assertEquals("语音房间,进入失败!", ShadowToast.getTextOfLatestToast());
		HelloLua.getSayChatInit();
		// The SDK refuses a name that trims to empty, so this login fails too and no room is
		// joined.
		HelloLua.loginSoundRoom(" ");
		idle();
		assertEquals("语音房间,进入失败!", ShadowToast.getTextOfLatestToast());
		// With no room, opening the mic fails, and closing it reports the no-room toast.
		HelloLua.startCallSay();
		idle();
		assertEquals("开麦失败,麦可能被占!", ShadowToast.getTextOfLatestToast());
		HelloLua.overCallSay();
		idle();
		assertEquals("您当前没有房间,快进入房间和小伙伴们玩耍吧!", ShadowToast.getTextOfLatestToast());
		// Logging out outside a room fails, and the failure reaches both a toast and Lua.
		HelloLua.onDestorySay();
		idle();
		assertEquals("退出失败", ShadowToast.getTextOfLatestToast());
		assertTrue(luaCalled("exitSoundFailed"));
	}

	@Test
	public void voiceBoxShowsWhereLuaPutsItAndShrinks() throws Exception {
		HelloLua activity = start();
		HelloLua.getSayChatInit();
		HelloLua.loginSoundRoom("room1");
		// Coordinates arrive as strings and are set before the box exists; they become the window
		// position x=120, y=80.
		HelloLua.getSoundLocal("120", "80");
		HelloLua.soundUI();
		idle();
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews();
		// The box is taken as the last view added through the window manager.
		LinearLayout box = (LinearLayout) views.get(views.size() - 1);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) box.getLayoutParams();
		assertEquals(120, params.x);
		assertEquals(80, params.y);
		// Moving the box after it is shown changes the same LayoutParams object in place, so
		// params.x reads 10.
		HelloLua.getSoundLocal("10", "20");
		idle();
		assertEquals(10, params.x);

		// The room button is the first child and the mic button the second.
		Button roomBtn = (Button) box.getChildAt(0);
		Button qianMaiBtn = (Button) box.getChildAt(1);
		assertEquals("退出房间", roomBtn.getText().toString());
		qianMaiBtn.performClick();
		idle();
		assertTrue(luaCalled("goingSound"));
		roomBtn.performClick();
		idle();
		assertTrue(luaCalled("exitSoundOK"));

		// Hiding the box shrinks its window to 1x1 instead of removing it, and soundUI then
		// restores wrap-content size.
		HelloLua.deleteSoundUI();
		idle();
		assertEquals(1, params.width);
		assertEquals(1, params.height);
		HelloLua.soundUI();
		idle();
		assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, params.width);
	}
}
