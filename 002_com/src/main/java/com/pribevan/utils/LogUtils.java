/*
 * Sends debug messages to Android's log, always under one fixed tag.
 */
package com.pribevan.utils;

import android.util.Log;

public final class LogUtils {
    private static final String TAG = "pribevan";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
