/*
 * Holds four device identifier strings and resolves one id from them in getImei.
 */
package com.ralmetec.duoduo.bean;

import android.text.TextUtils;

import com.ralmetec.duoduo.util.Tools;

public class DeviceBean {
    private String imei;//后台唯一id
    private String andriodId;//安卓唯一id
    private String uuid;//自己生成的uuid
    private String serialize;//设备序列号

    /**
     * Returns the first non-empty value of imei, andriodId, uuid and serialize, with
     * TextUtils.isEmpty treating null and empty strings alike. For example, with imei empty and
     * andriodId set, andriodId is returned. If all four are empty, it returns Tools.getUUID()
     * without storing it, so repeated calls need not match.
     */
    public String getImei() {
        if(!TextUtils.isEmpty(imei))
            return imei;

        if(!TextUtils.isEmpty(andriodId))
            return andriodId;

        if(!TextUtils.isEmpty(uuid))
            return uuid;

        if(!TextUtils.isEmpty(serialize))
            return serialize;

        return Tools.getUUID();
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndriodId() {
        return andriodId;
    }

    public void setAndriodId(String andriodId) {
        this.andriodId = andriodId;
    }

    public String getSerialize() {
        return serialize;
    }

    public void setSerialize(String serialize) {
        this.serialize = serialize;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
