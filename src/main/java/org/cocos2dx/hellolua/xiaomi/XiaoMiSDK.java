/*
 * Groups the initialisation, login and payment entry points, with a context and a session ID kept
 * in static fields that all instances share.
 */
package org.cocos2dx.hellolua.xiaomi;

import android.content.Context;

public class XiaoMiSDK {
	
	/**
	 * Static, so one context is shared by every instance; it starts as null.
	 */
	private static Context XMCON=null;
	private String APPID = "YOUR_APP_ID";
	private String APPKEY = "YOUR_APP_KEY";
	private int demoScreenOrientation=1;
	/**
	 * Starts as the string "0"; being protected and static, subclasses and same-package code see
	 * one shared value.
	 */
	protected static String sessionID="0";
	
	/**
	 * Returns true for any context, including null, without storing it.
	 */
	public boolean xiaoMiInit(Context con){
		return true;
	}
	
	public void xiaomiLogin(){
	}
	
	/*
	 * 支付接口
	 */
	public static void payRecharge(String strAmount, String payDesc, String order, String gameMoneyArg,String vipLevArg,String roleLevArg,
			String gangArg,String roleNameArg,String roleIDArg,String servNameArg){
	}
	
	/*
	 *  支付笔的具体内容
	 *  gameMoney    游戏币数量
	 *  vipLev       VIP等级
	 *  roleLev      角色等级
	 *  gangName     帮派名
	 *  roleName     角色名
	 *  servName     服务器名
	 */
	private void recharge(String strAmount, String payDesc, String order, String gameMoney,String vipLev,String roleLev,
			String gangName,String roleName,String roleID,String servName) {	
	}
}
