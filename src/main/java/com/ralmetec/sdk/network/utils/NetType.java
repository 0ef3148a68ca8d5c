package com.ralmetec.sdk.network.utils;

/**
 * desc   : 用于区别用户连接网络是什么网络环境
 */
public enum NetType {
    /**
     * 自动
     */
    AUTO,
    /**
     * wifi
     */
    WIFI,
    /**
     * cmnet 接入点
     */
    CMNET,
    /**
     * cmwap 接入点
     */
    CMWAP,
    /**
     * 未知
     */
    NONE
}
