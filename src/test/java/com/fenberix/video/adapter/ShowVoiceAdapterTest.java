/*
 * Robolectric tests for ShowVoiceAdapter that drive it through getView on a shared message list
 * and read each row's views by id. Voice taps are checked in two places: the adapter's private
 * player, read by reflection, and the AnimationDrawable on the voice text. Cached files sit at the
 * MD5-named path the adapter is expected to use. ShadowMediaPlayer has to be given media info for
 * a path before a tap can play it.
 */
package com.fenberix.video.adapter;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brasalor.tlqy.uc.R;
import com.fenberix.video.constants.DemoConstants;
import com.fenberix.video.constants.MessageType;
import com.fenberix.video.model.ChatMessage;
import com.fenberix.video.sdk.media.voice.AudioAmrFilePlayService;
import com.fenberix.video.utils.FileUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.LinkedList;

@RunWith(RobolectricTestRunner.class)
public class ShowVoiceAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final LinkedList<ChatMessage> messages = new LinkedList<ChatMessage>();
	private final ShowVoiceAdapter adapter = new ShowVoiceAdapter(context, messages);

	/**
	 * Appends the message and builds its row from scratch with a null convertView, so each call
	 * returns the row for the newest message.
	 */
	private View row(ChatMessage message) {
		messages.add(message);
		return adapter.getView(messages.size() - 1, null, new FrameLayout(context));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The string must match the adapter's private field name; if that field is renamed, these
	 * tests fail with NoSuchFieldException.
	 */
	private AudioAmrFilePlayService player() throws Exception {
		Field field = ShowVoiceAdapter.class.getDeclaredField("audioAmrFilePlayService");
		field.setAccessible(true);
		return (AudioAmrFilePlayService) field.get(adapter);
	}

	/**
	 * The path the adapter is expected to cache to: voice_path, then the url's MD5 in hex, then
	 * .amr.
	 */
	private static String cachePath(String url) {
		return DemoConstants.voice_path + File.separator + FileUtil.getNewFileNameByUrl(url) + ".amr";
	}

	/**
	 * Registers a 1000 ms clip with no preparation delay for this path, so the shadow player can
	 * start it at once.
	 */
	private static void playable(String path) {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void rowsShowTextAndVoiceMessages() {
		View textRow = row(new ChatMessage(MessageType.TXT_MSG, "1001", "你好", null, null));
		// The nickname label shows the id followed by a colon, and a text row hides the voice
		// view.
		assertEquals("1001:", text(textRow, R.id.live_sdk_txt_nickname_left));
		assertEquals("你好", text(textRow, R.id.live_sdk_txt_message_left));
		assertEquals(View.GONE, textRow.findViewById(R.id.live_sdk_tv_voice_left).getVisibility());

		View voiceRow = row(new ChatMessage(MessageType.VOICE_MSG, "1002", null, "http://127.0.0.1/v.amr", "3\""));
		assertEquals("1002:", text(voiceRow, R.id.live_sdk_txt_nickname_left));
		assertEquals("3\"", text(voiceRow, R.id.live_sdk_tv_voice_left));
		assertEquals(View.GONE, voiceRow.findViewById(R.id.live_sdk_txt_message_left).getVisibility());
	}

	@Test
	public void blankVoiceUrlOrIdStopsBeforeTheNickname() {
		// A url or an id made of a single space counts as blank, and the row comes back with its
		// nickname left empty.
		assertEquals("", text(row(new ChatMessage(MessageType.VOICE_MSG, "1002", null, " ", "3\"")), R.id.live_sdk_txt_nickname_left));
		assertEquals("", text(row(new ChatMessage(MessageType.TXT_MSG, " ", "你好", null, null)), R.id.live_sdk_txt_nickname_left));
	}

	@Test
	public void tapPlaysCachedVoiceAndTapAgainStops() throws Exception {
		String url = "http://127.0.0.1/cached.amr";
		File cached = new File(cachePath(url));
		cached.getParentFile().mkdirs();
		// createNewFile returns false if an earlier run left the file, so either outcome is
		// accepted. An empty file is enough because playable supplies the clip's info.
		assertTrue(cached.createNewFile() || cached.exists());
		playable(cached.getPath());
		TextView voice = (TextView) row(new ChatMessage(MessageType.VOICE_MSG, "1002", null, url, "1\"")).findViewById(R.id.live_sdk_tv_voice_left);
		voice.performClick();
		assertTrue(player().isPlaying());
		assertTrue(((AnimationDrawable) voice.getCompoundDrawables()[0]).isRunning());
		// A second tap on the row that is playing stops it.
		voice.performClick();
		assertFalse(player().isPlaying());
	}

	@Test
	public void tapDownloadsVoiceThatIsNotCachedOrDeletesAFailedOne() throws Exception {
		// Port 0 lets the system pick a free port. The handler answers /new.amr with six bytes and
		// any other path with 404 and no body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = "#!AMR\n".getBytes();
			boolean found = exchange.getRequestURI().getPath().equals("/new.amr");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			if (found) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			String url = base + "/new.amr";
			// Deleted first so the tap has to download, rather than find a file left by an earlier
			// run.
			new File(cachePath(url)).delete();
			playable(cachePath(url));
			TextView voice = (TextView) row(new ChatMessage(MessageType.VOICE_MSG, "1002", null, url, "1\"")).findViewById(R.id.live_sdk_tv_voice_left);
			voice.performClick();
			// The download runs on another thread, so this polls up to 100 times at 100 ms
			// intervals, about ten seconds in all.
			for (int i = 0; i < 100 && !player().isPlaying(); i++) {
				Thread.sleep(100);
			}
			assertTrue(player().isPlaying());
			// Six bytes, so the whole response body was saved.
			assertEquals(6, new File(cachePath(url)).length());
			// Stopped so that the second half starts with an idle player.
			player().stopAudio();

			String missing = base + "/missing.amr";
			TextView failed = (TextView) row(new ChatMessage(MessageType.VOICE_MSG, "1003", null, missing, "1\"")).findViewById(R.id.live_sdk_tv_voice_left);
			failed.performClick();
			AnimationDrawable animation = (AnimationDrawable) failed.getCompoundDrawables()[0];
			// The animation starts on the tap and must stop once the 404 is reported; this polls
			// until it does.
			for (int i = 0; i < 100 && animation.isRunning(); i++) {
				Thread.sleep(100);
			}
			assertFalse(animation.isRunning());
			// A failed download leaves no file at the cache path.
			assertFalse(new File(cachePath(missing)).exists());
		} finally {
			server.stop(0);
		}
	}
}
