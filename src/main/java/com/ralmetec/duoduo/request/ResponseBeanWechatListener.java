/*
 * Success callback that passes the parsed payload along with a status string.
 */
package com.ralmetec.duoduo.request;

import com.lib.common.requestcallback.ResponseListener;

public interface ResponseBeanWechatListener<T> extends ResponseListener {
    void onSuccess(T data, String status);

}
