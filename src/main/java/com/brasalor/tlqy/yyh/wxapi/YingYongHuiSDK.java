/*
 * Holds SDK hooks for init, login and pay. yyhInit returns true without using the activity,
 * loginYYH has an empty body, and yyhPay ignores its arguments and posts a task to HelloLua's
 * handler.
 */
package com.brasalor.tlqy.yyh.wxapi;

import android.app.Activity;

import org.cocos2dx.hellolua.HelloLua;

public class YingYongHuiSDK {
	private Activity MainAct=null;
	private static YingYongHuiSDK yyhsdk =new YingYongHuiSDK();
	
	public YingYongHuiSDK()
	{
		
	}
	public boolean yingYongHuiInit(Activity activity)
	{
		return true;
	}
	
	public void loginYYH()
	{
	}
	
    public static void yyhPay(final String notifyurlArg, final String exordernoArg, final String priceArg, final String otherInfoArg,final String appkeyArg) {
    	// Thread implements Runnable, so the handler calls the Thread's run() on the handler's own
    	// thread, which runs the wrapped Runnable there; no new thread is started.
    	HelloLua.dealCountTimeHandler.post(new Thread(new Runnable() {
			@Override
			public void run() {
			}
	    }));
	    
    }
}
