/*
 * Success callback delivering one object with a numeric code and message.
 */
package com.lib.common.requestcallback;

/**
 * 回调中单个实体
 */
public interface ResponseBeanVIPListener<T> extends ResponseListener{
    void onSuccess(T t, int code, String message);
}
