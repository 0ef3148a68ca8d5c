// Stand-in for the Alibaba Baichuan trade SDK open type (Taobao app or page).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto,
    Native
}
