/*
 * Each method writes only its own name to logcat under the tag HuaWeiSDK. huaWeiInit always
 * returns true and keeps no reference to the Activity.
 */
package org.cocos2dx.hellolua.huawei;

import android.app.Activity;
import android.util.Log;

/**
 * Huawei channel wrapper. The Huawei SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class HuaWeiSDK {

	private static final String TAG = "HuaWeiSDK";

	public boolean huaWeiInit(Activity con){
		Log.d(TAG, "huaWeiInit");
		return true;
	}

	public void login(){
		Log.d(TAG, "login");
	}

	public void ondestroy(){
		Log.d(TAG, "ondestroy");
	}
}
