/*
 * initLenovo and lenovoLogin each log their own name under the tag LenovoSDK and do nothing else.
 * initLenovo always returns true.
 */
package org.cocos2dx.hellolua.lenovo;

import android.app.Activity;
import android.util.Log;

/**
 * Lenovo channel wrapper. The Lenovo SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class LenovoSDK {

	private static final String TAG = "LenovoSDK";

	public boolean initLenovo(Activity con){
		Log.d(TAG, "initLenovo");
		return true;
	}

	public void lenovoLogin(){
		Log.d(TAG, "lenovoLogin");
	}
}
