/*
 * Paged-list success callback with the items, total count, total pages, a staking amount total and
 * a more-pages flag.
 */
package com.ralmetec.duoduo.request;

import com.lib.common.requestcallback.ResponseListener;

import java.util.List;

public interface ResponseListPageListenerHRLog<T> extends ResponseListener {
    void onSuccess(List<T> data, int total, int totalPage, int stakingAmountTotal, boolean hasMore);
}
