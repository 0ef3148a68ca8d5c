// Stand-in for com.yanzhenjie.album.Action (Album 2.x): the callback the picker hands its result or
// its cancel message to.
package com.yanzhenjie.album;

public interface Action<T> {

    void onAction(T result);
}
