/*
 * Posts collect and uncollect requests for a goods item and notifies the listener only on success.
 * Failures are silently dropped, so on failure the listener hears nothing.
 */
package com.ralmetec.duoduo.helper;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;

import java.util.HashMap;
import java.util.Map;

public class CollectHelper {
    /**
     * object must serialize under fastjson's toJSON to a JSON object, such as a bean or a map; a
     * list becomes a JSONArray and fails the cast with ClassCastException.
     */
    public static void collectGoods(Context context, Object object, onCollectionListener listener) {
        JSONObject jsonObject = (JSONObject) JSONObject.toJSON(object);
        RequestUtils.basePostRequest(jsonObject, API.COLLECTION_GOOD, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String message) {
                // listener is called without a null check, so callers must pass a non-null one.
                listener.onCollectionSuccess();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });


    }

    public static void unCollectGoods(Context context, String goodsId, int platType, onCollectionListener listener) {
        Map<String, Object> map = new HashMap<>();
        // The request body holds only these two keys; for example, goodsId "123" with platType 1
        // sends goodsId=123 and platType=1.
        map.put("goodsId", goodsId);
        map.put("platType", platType);
        RequestUtils.basePostRequest(map, API.UNCOLLECTION_GOOD, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String message) {
                // Only the uncollect callback fires here; onCollectionSuccess is reached only
                // through collectGoods.
                listener.onUnCollectionSuccess();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    public interface onCollectionListener {
        void onCollectionSuccess();
        void onUnCollectionSuccess();

    }
}
