package com.brasalor.tlqy.uc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int iconuc=0x7f020000;
    }
    public static final class string {
        public static final int app_name=0x7f030000;
        public static final int remote_call_failed=0x7f030001;
    }
    public static final class style {
        public static final int AppTheme=0x7f040000;
        public static final int CustomDialog=0x7f040001;
        public static final int Theme_UPPay=0x7f040002;
    }
}
