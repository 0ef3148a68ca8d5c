package com.lib.common.utils;

/**
 * Standard Base64 (with padding, no line breaks) as a String.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
