package com.bravano.vvportal.logs;

import android.util.Log;

/**
 * Writes failures that are caught rather than thrown to Android's log.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
