/*
 * Scales integer counts for display: the fen methods divide by 100, and numToWan divides values of
 * 10000 or more by 10000 and appends "万".
 */
package com.ralmetec.duoduo.util;

public class NumUtil {

    public static String fenToYuanString(long fen) {
        return Tools.doubleToString2((double) fen / 100.0);
    }
    public static String fenToYuanString0(long fen) {
        return Tools.doubleToString0((double) fen / 100.0);
    }

    public static double fenToYuan(long fen) {
        return (double) fen / 100.0;
    }

    public static String numToWan(long num) {
        String s = num + "";
        if (num >= 10000) {
            s = Tools.doubleToString2(num / 10000.0) + "万";
        }
        return s;
    }
}
