/*
 * Each method logs its name under the tag SiKaiSDK. siKaiPayInit also logs packageName and
 * versionCode, and startPay logs orderInfo, each after a space. siKaiPayInit always returns true.
 */
package org.cocos2dx.hellolua.sikai;

import android.app.Activity;
import android.util.Log;

/**
 * Sikai channel wrapper. The Sikai SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class SiKaiSDK {

	private static final String TAG = "SiKaiSDK";

	public boolean siKaiPayInit(Activity con, String packageName, int versionCode){
		Log.d(TAG, "siKaiPayInit " + packageName + " " + versionCode);
		return true;
	}

	public void sikaiLoginGame(){
		Log.d(TAG, "sikaiLoginGame");
	}

	public void startPay(String orderInfo){
		Log.d(TAG, "startPay " + orderInfo);
	}
}
