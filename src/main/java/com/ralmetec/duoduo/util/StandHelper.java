/*
 * Closes an online-time tracking record kept by StandManager. Each implemented variant first saves
 * the current time as the end, then reloads the stored OnlineBean, sets its type to user_id and
 * serializes it with fastjson. The variants differ in the form they convert the JSON into: a Map,
 * or an org.json JSONObject. setType changes only the loaded copy and is not saved back.
 */
package com.ralmetec.duoduo.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.xjhy.OnlineBean;
import com.ralmetec.duoduo.xjhy.StandBean;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StandHelper {


    /**
     * 统计在线时长
     */
    public static void standOnlineTime(Context mContext, int user_id) {
        //记录结束时间后取出统计数据，并设置类型
        StandManager standManager = StandManager.getInstance();
        // Must run before getOnLineInfo so the reloaded record already holds this end time.
        standManager.saveStandEnd(System.currentTimeMillis());
        OnlineBean onlineBean = standManager.getOnLineInfo();
        onlineBean.setType(user_id);
        String standStart = JSON.toJSONString(onlineBean);
        // The round trip through JSON gives a map keyed by the bean's JSON property names.
        Map<String, String> map = JSON.parseObject(standStart, Map.class);
    }

    /**
     * 统计在线时长
     */
    public static void standOnlineTime(Context mContext, int user_id, StandCallBack callBack) {
    }

    /**
     * 统计在线时长
     */
    public static void standOnlineTimeFiction(Context mContext, int user_id) {
        //记录结束时间后取出统计数据，并设置类型
        StandManager standManager = StandManager.getInstance();
        standManager.saveStandEnd(System.currentTimeMillis());
        OnlineBean onlineBean = standManager.getOnLineInfo();
        onlineBean.setType(user_id);
        JSONObject jsonObject = null;
        try {
            String standStart = JSON.toJSONString(onlineBean);
            jsonObject = new JSONObject(standStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计在线时长
     */
    public static void standOnlineTimeGame(Context mContext, int user_id) {
        //记录结束时间后取出统计数据，并设置类型
        StandManager standManager = StandManager.getInstance();
        standManager.saveStandEnd(System.currentTimeMillis());
        OnlineBean onlineBean = standManager.getOnLineInfo();
        onlineBean.setType(user_id);
        JSONObject jsonObject = null;
        try {
            String standStart = JSON.toJSONString(onlineBean);
            jsonObject = new JSONObject(standStart);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Callback that receives a StandBean through onSuccess.
     */
    public interface StandCallBack {
        void onSuccess(StandBean bean);
    }

}
