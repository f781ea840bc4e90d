/*
 * Each method only writes its own name to logcat at debug level under the tag AnZhiSDK. azInit
 * always returns true and keeps no reference to the Activity.
 */
package org.cocos2dx.hellolua.anzhi;

import android.app.Activity;
import android.util.Log;

/**
 * AnZhi channel wrapper. The AnZhi SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class AnZhiSDK {

	private static final String TAG = "AnZhiSDK";

	public boolean azInit(Activity con){
		Log.d(TAG, "azInit");
		return true;
	}

	public void login(){
		Log.d(TAG, "login");
	}

	public void destroryANZHI(){
		Log.d(TAG, "destroryANZHI");
	}
}
