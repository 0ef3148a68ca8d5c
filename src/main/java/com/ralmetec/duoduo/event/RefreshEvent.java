/*
 * A marker type with no fields; only its class tells receivers what happened.
 */
package com.ralmetec.duoduo.event;

public class RefreshEvent {
    //刷新页面数据
}
