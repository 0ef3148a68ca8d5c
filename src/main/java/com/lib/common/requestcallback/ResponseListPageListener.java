/*
 * Paged success callback giving a list, total size and has-more flag.
 */
package com.lib.common.requestcallback;

import java.util.List;

/**
 * 回调中多个实体（分页）
 */
public interface ResponseListPageListener<T> extends ResponseListener{
    void onSuccess(List<T> list, int total_size, boolean has_more);

}
