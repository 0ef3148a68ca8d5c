/*
 * Holds one set of link data (a command code, promotion, schema, app and short URLs, an openId and
 * pid, and optional mini-program details in WeAppInfo) with plain getters and setters and no logic
 * between fields. The setters for commandCode, promotionUrl, openId and pid return this so calls
 * can be chained. The rest return void and end a chain.
 */
package com.ralmetec.duoduo.bean;

public class LinkBean {
    private String commandCode;
    private String promotionUrl;
    private String openId;
    private String pid;
    private String schemaUrl;
    private String appShortUrl;
    private String appUrl;
    /**
     * Null until setWeAppInfo is called and nothing here creates it, so readers should check it
     * before use.
     */
    private WeAppInfo weAppInfo;
    /**
     * 是否可跳转微信小程序
     */
    private boolean isOpenWXApp;

    public String getCommandCode() {
        return commandCode;
    }

    public LinkBean setCommandCode(String commandCode) {
        this.commandCode = commandCode;
        return this;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public LinkBean setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
        return this;
    }

    public String getOpenId() {
        return openId;
    }

    public LinkBean setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public LinkBean setPid(String pid) {
        this.pid = pid;
        return this;
    }

    /**
     * The getter and setter name the property openWXApp, while the field keeps the is prefix. The
     * value is false until set.
     */
    public boolean isOpenWXApp() {
        return isOpenWXApp;
    }

    public void setOpenWXApp(boolean openWXApp) {
        isOpenWXApp = openWXApp;
    }

    public WeAppInfo getWeAppInfo() {
        return weAppInfo;
    }

    public void setWeAppInfo(WeAppInfo weAppInfo) {
        this.weAppInfo = weAppInfo;
    }

    public String getSchemaUrl() {
        return schemaUrl;
    }

    public void setSchemaUrl(String schemaUrl) {
        this.schemaUrl = schemaUrl;
    }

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

    /**
     * Declared without static, so each WeAppInfo needs an enclosing LinkBean instance, as in
     * link.new WeAppInfo(), and keeps a reference to it.
     */
    public class WeAppInfo {
        private String userName;
        private String appId;
        private String pagePath;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPagePath() {
            return pagePath;
        }

        public void setPagePath(String pagePath) {
            this.pagePath = pagePath;
        }
    }
}
