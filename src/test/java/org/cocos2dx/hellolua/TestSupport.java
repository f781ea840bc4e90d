/*
 * Helpers for Robolectric tests of HelloLua. start() resets HelloLua's static login flag by
 * reflection, then creates the activity through its full lifecycle. idle() runs work waiting on
 * the main looper. logged() scans Robolectric's captured log for an exact message under a tag, and
 * luaCalled() uses it to spot calls made through the Lua bridge.
 */
package org.cocos2dx.hellolua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** Starts HelloLua as the host does and reads what reached Lua. */
public class TestSupport {

	/** Static state of HelloLua outlives an activity: a new start begins outside any room. */
	public static HelloLua start() throws Exception {
		setStatic("soundLoginFlag", false);
		return Robolectric.buildActivity(HelloLua.class).setup().get();
	}

	public static void setStatic(String name, Object value) throws Exception {
		// getDeclaredField finds only fields declared on HelloLua itself, not inherited ones, and
		// a wrong name throws NoSuchFieldException.
		Field field = HelloLua.class.getDeclaredField(name);
		field.setAccessible(true);
		// A null target works here only because the field is static.
		field.set(null, value);
	}

	public static void idle() {
		// Runs the tasks now queued on the main looper; tests call this before reading toasts or
		// logs, because results posted there are not seen until it runs.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** JavaCallLua hands every Lua function an empty string. */
	public static boolean luaCalled(String luaFunctionName) {
		return logged(Cocos2dxLuaJavaBridge.TAG, luaFunctionName + "()");
	}

	public static boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// The match is exact, so luaCalled("x") finds only "x()" and misses a call that
			// carried a non-empty value.
			if (item.msg.equals(msg)) {
				return true;
			}
		}
		return false;
	}
}
