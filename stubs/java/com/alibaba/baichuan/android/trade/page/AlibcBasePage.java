// Stand-in for the Alibaba Baichuan trade SDK page description: the page's address.
package com.alibaba.baichuan.android.trade.page;

public abstract class AlibcBasePage {
    public abstract String getUrl();
}
