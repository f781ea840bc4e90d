/*
 * Reads device identifiers that HelloLua stores in static fields and returns them as strings, with
 * a text default when a value is absent. Both getters round-trip the value through UTF-8 bytes
 * before returning it.
 */
package com.evteno;

import java.io.UnsupportedEncodingException;

import org.cocos2dx.hellolua.HelloLua;

public class ExternalPartner {
	private static ExternalPartner ext=new ExternalPartner();
	
	public ExternalPartner()
	{
		
	}

	public static String getIme() {
		String ime= "Maybe ipad";
	
		// An empty imei skips the block and returns "Maybe ipad"; a null imei enters it and
		// returns the same default after the round trip.
		if (!"".equals(HelloLua.imei)) {
			try {
				if (HelloLua.imei != null) {
					// Encoding to UTF-8 and decoding back gives an equal string for well-formed
					// text, so the result normally matches the stored imei.
					ime= new String(HelloLua.imei.getBytes("UTF-8"),
							"UTF-8");
				} else {
					ime = new String(ime.getBytes("UTF-8"), "UTF-8");
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();

			}
		}
		return ime;
	}
	
    public static String getSimNum() {
        String num = "null Sim";
        try {
            // A null or empty IMSI yields "null Sim"; any exception is printed and the value set
            // so far is returned.
            if (HelloLua.IMSI != null && !"".equals(HelloLua.IMSI)) {
                num = HelloLua.IMSI;
                num = new String(num.getBytes("UTF-8"), "UTF-8");
            } else {
                num = new String(num.getBytes("UTF-8"), "UTF-8");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }
	
	
    public static final String TAG = "alipay-sdk";

    private static final int RQF_PAY = 1;

    private static final int RQF_LOGIN = 2;

}
