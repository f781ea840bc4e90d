/*
 * Lets Java start Lua game functions through the Cocos2d-x bridge. Each public method passes
 * callLua a fixed global name equal to its own name.
 */
package org.cocos2dx.hellolua;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Each method calls the Lua global function of its own name.
 */
public class JavaCallLua {

	private void callLua(String luaFunctionName){
		// The name must match a Lua global function. The string argument is always empty here.
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunctionName, "");
	}

	public void goingSound(){
		callLua("goingSound");
	}

	public void selectServer(){
		callLua("selectServer");
	}

	public void exitLogin(){
		callLua("exitLogin");
	}

	public void iyunuLogin(){
		callLua("iyunuLogin");
	}

	public void buyYuanBao(){
		callLua("buyYuanBao");
	}

	public void showGameSoundUI(){
		callLua("showGameSoundUI");
	}

	public void overSound(){
		callLua("overSound");
	}

	public void exitSoundOK(){
		callLua("exitSoundOK");
	}

	public void exitSoundFailed(){
		callLua("exitSoundFailed");
	}
}
