/*
 * Each method logs its name under the tag OppoSDK and keeps no state, and oppoInit always returns
 * true. HelloLuaTest expects the ondestroy line to appear once the activity is paused.
 */
package org.cocos2dx.hellolua.oppo;

import android.app.Activity;
import android.util.Log;

/**
 * OPPO channel wrapper. The OPPO SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class OppoSDK {

	private static final String TAG = "OppoSDK";

	public boolean oppoInit(Activity con){
		Log.d(TAG, "oppoInit");
		return true;
	}

	public void loginOppo(){
		Log.d(TAG, "loginOppo");
	}

	public void setCurrContext(){
		Log.d(TAG, "setCurrContext");
	}

	public void showOppoFuChuang(){
		Log.d(TAG, "showOppoFuChuang");
	}

	public void ondestroy(){
		Log.d(TAG, "ondestroy");
	}
}
