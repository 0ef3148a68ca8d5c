/*
 * Success callback carrying only a status and message, no data object.
 */
package com.lib.common.requestcallback;

/**
 * 回调中无实体
 */
public interface ResponseNullDataListener extends ResponseListener {
    void onSuccess(int status, String message);

}
