// Stand-in for the Alibaba Baichuan trade SDK trade result; the app only receives it.
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
