// Stand-in for OkGo 3.x's PostRequest: an HTTP POST with the body set by upJson (empty if none).
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

import okhttp3.RequestBody;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected void applyMethod(okhttp3.Request.Builder builder) {
        builder.post(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]));
    }
}
