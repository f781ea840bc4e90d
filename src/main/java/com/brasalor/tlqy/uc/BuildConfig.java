package com.brasalor.tlqy.uc;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
