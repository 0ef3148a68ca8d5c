/*
 * Paged-list success callback with the items, a total count, a double rceiveTotal and a more-pages
 * flag.
 */
package com.ralmetec.duoduo.request;

import com.lib.common.requestcallback.ResponseListener;

import java.util.List;

public interface ResponseListPageListenerTLBCLog<T> extends ResponseListener {
    void onSuccess(List<T> data, int total, double rceiveTotal, boolean hasMore);
}
