/*
 * Keeps one eagerly created instance; initialisation reports success for any activity, including
 * null.
 */
package org.cocos2dx.hellolua.wandoujia;

import android.app.Activity;

public class WanDouJiaSDK{
	
	
	private Activity MainCon = null;
	
	/**
	 * 单例
	 */
	private static WanDouJiaSDK wdjsdk = new WanDouJiaSDK();
	
	public boolean wdjInitSDK(Activity con){
		return true;
	}
	
	/**
	 * 登陆
	 */
	public void wdjLogin(){
	}
	
}
