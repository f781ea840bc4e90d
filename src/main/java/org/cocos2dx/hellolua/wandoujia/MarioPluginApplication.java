/*
 * Application subclass that holds an app key and a security key as private constants.
 */
package org.cocos2dx.hellolua.wandoujia;

import android.app.Application;

public class MarioPluginApplication extends Application {

    private static final long APP_KEY = 0L;
    private static final String SECURITY_KEY = "YOUR_SECURITY_KEY";
}
