/*
 * Carries three strings, deeplink, qrCode and shareCommand, with plain accessors; each stays null
 * until set, and nothing here checks its format.
 */
package com.ralmetec.duoduo.bean;

public class DouYinUrlBean {

    private String deeplink;
    private String qrCode;
    private String shareCommand;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getShareCommand() {
        return shareCommand;
    }

    public void setShareCommand(String shareCommand) {
        this.shareCommand = shareCommand;
    }
}
