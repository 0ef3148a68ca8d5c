package com.ralmetec.duoduo.bean;

/**
 * Captcha start parameters as the verification SDK takes them (success, gt, challenge, new_captcha).
 */
public class JiYanApiBean1 {
    private int success;
    private String gt;
    private String challenge;
    private boolean new_captcha;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public boolean isNew_captcha() {
        return new_captcha;
    }

    public void setNew_captcha(boolean new_captcha) {
        this.new_captcha = new_captcha;
    }
}
