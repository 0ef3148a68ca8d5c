/*
 * Describes how to follow one link: the link URL, whether to open an external app, that app's
 * package name, a download URL and a flag for adding parameters. Every setter returns this, so a
 * caller can build the object in one chain, such as new
 * H5OutBean().setLinkUrl(url).setNeedOpenAPP(true).
 */
package com.ralmetec.duoduo.bean;

public class H5OutBean {

    /*
    该跳转是否需要传附加参数
    判断是否需要通知我的服务器
     */
    private boolean isNeedAddParms;


    private String linkUrl;

    //是否是需要打开APP
    private boolean isNeedOpenAPP;

    //不是淘宝或者支付宝等 需要配置downLoadUrl

    private String packageName;

    private String downLoadUrl;

    public String getPackageName() {
        return packageName;
    }

    public H5OutBean setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public boolean isNeedOpenAPP() {
        return isNeedOpenAPP;
    }

    /**
     * Both boolean flags default to false, so an unset object asks neither to open an app nor to
     * add parameters.
     */
    public H5OutBean setNeedOpenAPP(boolean needOpenAPP) {
        isNeedOpenAPP = needOpenAPP;
        return this;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public H5OutBean setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
        return this;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public H5OutBean setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    public boolean isNeedAddParms() {
        return isNeedAddParms;
    }

    public H5OutBean setNeedAddParms(boolean needAddParms) {
        isNeedAddParms = needAddParms;
        return this;
    }
}
