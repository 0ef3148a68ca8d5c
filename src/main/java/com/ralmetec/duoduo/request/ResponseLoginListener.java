/*
 * Login success callback that passes the parsed payload together with a token string.
 */
package com.ralmetec.duoduo.request;

import com.lib.common.requestcallback.ResponseListener;

public interface ResponseLoginListener<T> extends ResponseListener {
    void onSuccess(T data, String token);

}
