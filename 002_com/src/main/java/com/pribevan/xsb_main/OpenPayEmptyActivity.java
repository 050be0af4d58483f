package com.pribevan.xsb_main;

/**
 * Holds the WeChat app id a pay was opened with; the pay callbacks register with it.
 */
public final class OpenPayEmptyActivity {
    public static String wxAppId;

    private OpenPayEmptyActivity() {
    }
}
