/*
 * Each method logs its name under the tag DownJoySDK and does nothing more. DLPay adds rmb,
 * shopInfo and orderInfo separated by single spaces, which HelloLuaTest matches exactly, and
 * DLInit always returns true.
 */
package org.cocos2dx.hellolua.downJoy;

import android.app.Activity;
import android.util.Log;

/**
 * DownJoy channel wrapper. The DownJoy SDK (sign-in and pay service) is not part of this project:
 * init answers true, and the other bodies are the stand-in, which logs the call.
 */
public class DownJoySDK {

	private static final String TAG = "DownJoySDK";

	public boolean DLInit(Activity con){
		Log.d(TAG, "DLInit");
		return true;
	}

	public void DLLogin(){
		Log.d(TAG, "DLLogin");
	}

	public void DLPay(Activity con, String rmb, String shopInfo, String orderInfo){
		Log.d(TAG, "DLPay " + rmb + " " + shopInfo + " " + orderInfo);
	}

	public void DLLogOut(Activity con){
		Log.d(TAG, "DLLogOut");
	}
}
