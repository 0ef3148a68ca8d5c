/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.ralmetec.duoduo.event;

public class RefreshWithdrawEvent {

    //刷新提现相关数据
}
