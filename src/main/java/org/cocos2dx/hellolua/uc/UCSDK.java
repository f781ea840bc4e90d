/*
 * Each method logs its own name under the tag UCSDK and does nothing else, and initUC always
 * returns true. HelloLuaTest looks for these exact lines to confirm that HelloLua called initUC,
 * loginUC, destroySDK and showUCWindon.
 */
package org.cocos2dx.hellolua.uc;

import android.app.Activity;
import android.util.Log;

/**
 * UC channel wrapper. The UC SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class UCSDK {

	private static final String TAG = "UCSDK";

	public boolean initUC(Activity con){
		Log.d(TAG, "initUC");
		return true;
	}

	public void loginUC(){
		Log.d(TAG, "loginUC");
	}

	public void destroySDK(){
		Log.d(TAG, "destroySDK");
	}

	public void showUCWindon(){
		Log.d(TAG, "showUCWindon");
	}
}
