package com.lib.common.utils;

public class RemoveEqualUtils {

    /** Drops the '=' padding that Base64 text ends with, wherever it now stands in the name. */
    public static String replaceEndEqual(String text) {
        return text == null ? null : text.replace("=", "");
    }
}
