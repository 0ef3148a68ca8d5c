// Stand-in for OkGo 3.x's Callback: turns the HTTP reply into T (off the main thread) and receives the
// request's events (on the main thread).
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    /** Runs on the network thread; a thrown exception makes the request fail. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
