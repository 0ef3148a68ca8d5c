package com.ralmetec.duoduo.bean;

public class TBLoginBean {
    private String taobaoPid;
    private String taobaoRelationId;

    public String getTaobaoPid() {
        return taobaoPid;
    }

    public void setTaobaoPid(String taobaoPid) {
        this.taobaoPid = taobaoPid;
    }

    public String getTaobaoRelationId() {
        return taobaoRelationId;
    }

    public void setTaobaoRelationId(String taobaoRelationId) {
        this.taobaoRelationId = taobaoRelationId;
    }
}
