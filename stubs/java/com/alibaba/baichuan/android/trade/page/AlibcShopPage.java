// Stand-in for the Alibaba Baichuan trade SDK shop page of a seller.
package com.alibaba.baichuan.android.trade.page;

import android.net.Uri;

public class AlibcShopPage extends AlibcBasePage {
    private final String sellerId;

    public AlibcShopPage(String sellerId) {
        this.sellerId = sellerId;
    }

    @Override
    public String getUrl() {
        return "https://shop.m.taobao.com/shop/shop_index.htm?user_id=" + Uri.encode(sellerId);
    }
}
