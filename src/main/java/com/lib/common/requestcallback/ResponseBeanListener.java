/*
 * Success callback delivering one typed object plus a message.
 */
package com.lib.common.requestcallback;

/**
 * 回调中单个实体
 */
public interface ResponseBeanListener<T> extends ResponseListener{
    void onSuccess(T t, String msg);
}
