package com.ralmetec.duoduo.ui.activity;

import com.ralmetec.duoduo.UserWalk;

/** What the shop tests share: a page of goods as the server lists them. */
public abstract class ShopWalk extends UserWalk {

    /** One page of a list reply holding these items. */
    static String page(String... items) {
        return "{\"hasNextPage\":false,\"totalRows\":" + items.length + ",\"result\":[" + String.join(",", items) + "]}";
    }
}
