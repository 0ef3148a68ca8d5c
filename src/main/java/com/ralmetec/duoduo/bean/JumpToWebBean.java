/*
 * Carries a URL and a useTitle flag for one web jump; url is null and useTitle is false until set.
 */
package com.ralmetec.duoduo.bean;

public class JumpToWebBean {
    private String url;
    private boolean useTitle;

    public boolean isUseTitle() {
        return useTitle;
    }

    public void setUseTitle(boolean useTitle) {
        this.useTitle = useTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
