/*
 * Each method logs its own name under the tag BaiDuSDK and does nothing else. baiDuInit also logs
 * the versionCode it was given after a space, and always returns true.
 */
package org.cocos2dx.hellolua.baidu;

import android.app.Activity;
import android.util.Log;

/**
 * Baidu channel wrapper. The Baidu SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class BaiDuSDK {

	private static final String TAG = "BaiDuSDK";

	public boolean baiDuInit(Activity con, String versionCode){
		Log.d(TAG, "baiDuInit " + versionCode);
		return true;
	}

	public void loginBaiDu(){
		Log.d(TAG, "loginBaiDu");
	}

	public void onResume(){
		Log.d(TAG, "onResume");
	}

	public void onPause(){
		Log.d(TAG, "onPause");
	}
}
