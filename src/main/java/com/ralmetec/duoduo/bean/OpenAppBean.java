/*
 * Holds the data a caller needs to open or download another app: a link, a package name, a display
 * name, a download URL, a download flag and two string payloads. All are exposed through plain
 * accessors with no checks.
 */
package com.ralmetec.duoduo.bean;

public class OpenAppBean {
    private String universalLink;
    private String packageName;
    private String name;
    private String downloadUrl;
    private boolean isAppDownload;
    /**
     * jumpJson and jsonString are stored as given; no accessor parses or checks them.
     */
    private String jumpJson;
    private String jsonString;


    /**
     * isAppDownload/setAppDownload and getIsAppDownload/setIsAppDownload read and write the same
     * isAppDownload field, so either pair sees the other's writes.
     */
    public boolean isAppDownload() {
        return isAppDownload;
    }

    public void setAppDownload(boolean appDownload) {
        isAppDownload = appDownload;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public String getUniversalLink() {
        return universalLink;
    }

    public void setUniversalLink(String universalLink) {
        this.universalLink = universalLink;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean getIsAppDownload() {
        return isAppDownload;
    }

    public void setIsAppDownload(boolean appDownload) {
        isAppDownload = appDownload;
    }


    public String getJumpJson() {
        return jumpJson;
    }

    public void setJumpJson(String jumpJson) {
        this.jumpJson = jumpJson;
    }
}
