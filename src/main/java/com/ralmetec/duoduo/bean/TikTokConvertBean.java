/*
 * Holds three URL strings, a type string and goodsId, with plain getters and setters and no logic.
 * It is not Serializable.
 */
package com.ralmetec.duoduo.bean;

public class TikTokConvertBean {

    private String appShortUrl;
    private String appUrl;
    /**
     * Typed Object, so a String, a number or null are all accepted alike. Test the runtime type
     * with instanceof before casting.
     */
    private Object goodsId;
    private String schemaUrl;
    private String type;

    public String getAppShortUrl() {
        return appShortUrl;
    }

    public void setAppShortUrl(String appShortUrl) {
        this.appShortUrl = appShortUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public Object getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Object goodsId) {
        this.goodsId = goodsId;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
