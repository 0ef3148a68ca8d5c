/*
 * Success callback delivering a list of results and a message.
 */
package com.lib.common.requestcallback;

import java.util.List;

/**
 * 回调中多个实体
 */
public interface ResponseListListener<T> extends ResponseListener{
    void onSuccess(List<T> list, String message);

}
