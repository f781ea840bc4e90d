/*
 * Stand-in for the Cocos2d-x engine's Lua bridge (the engine and its Lua VM are not part of this
 * project): logs the Lua call that it would make.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.d(TAG, luaFunctionName + "(" + value + ")");
		return 0;
	}
}
