// Stand-in for the Alibaba Baichuan trade SDK common switches. The stand-in's log lines always go
// to logcat, so turning debug on changes nothing.
package com.alibaba.baichuan.trade.common;

public class AlibcMiniTradeCommon {

    public static void turnOnDebug() {
    }
}
