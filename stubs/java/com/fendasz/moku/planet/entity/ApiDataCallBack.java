// Stand-in for the Moku task-wall SDK data callback.
package com.fendasz.moku.planet.entity;

public interface ApiDataCallBack<T> {
    void success(int code, T data) throws Exception;

    void error(int code, String msg) throws Exception;
}
