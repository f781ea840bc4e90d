/*
 * Each method logs its own name under the tag QiHooSDK and does nothing else. qiHooInit always
 * returns true, whatever Activity it is given.
 */
package org.cocos2dx.hellolua.qihoo;

import android.app.Activity;
import android.util.Log;

/**
 * Qihoo 360 channel wrapper. The Qihoo 360 SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class QiHooSDK {

	private static final String TAG = "QiHooSDK";

	public boolean qiHooInit(Activity con){
		Log.d(TAG, "qiHooInit");
		return true;
	}

	public void loginSDK(){
		Log.d(TAG, "loginSDK");
	}

	public void exitQiHooUI(){
		Log.d(TAG, "exitQiHooUI");
	}
}
