/*
 * Holds fixed payment settings: a ware ID of 1, an app ID placeholder and an app display name.
 */
package com.brasalor.tlqy.yyh.wxapi;

public class IAppPaySDKConfig {

    // 商品ID
    public static final int WARES_ID_1 = 1;

    // 应用APP_ID
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_NAME = "武侠XO";
}
