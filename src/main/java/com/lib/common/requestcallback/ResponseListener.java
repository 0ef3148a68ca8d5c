/*
 * Failure callback with status and message, extended by the other listeners.
 */
package com.lib.common.requestcallback;

/**
 * 回调失败
 */
public interface ResponseListener<T> {

    void onFail(int status, String message);

}
