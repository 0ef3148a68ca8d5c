package com.ralmetec.duoduo.bean.jsreport;

/**
 * Holds login state, a token and three binding flags. isLogin, isBindInviter and isTBRelationId
 * each have two accessor pairs that reach the same field, while isPddBind has one.
 */
public class MemberReportBean {

    private boolean isBindInviter;
    private boolean isTBRelationId;
    private boolean isPddBind;
    /**
     * Null until setToken is called; the booleans start false.
     */
    private String token;
    private boolean isLogin;

    public boolean isBindInviter() {
        return isBindInviter;
    }

    public void setBindInviter(boolean bindInviter) {
        isBindInviter = bindInviter;
    }

    public boolean isTBRelationId() {
        return isTBRelationId;
    }

    public void setTBRelationId(boolean TBRelationId) {
        isTBRelationId = TBRelationId;
    }

    public boolean isPddBind() {
        return isPddBind;
    }

    public void setPddBind(boolean pddBind) {
        isPddBind = pddBind;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Same field as isLogin()/setLogin; a value written through either pair is read back by both,
     * so they cannot disagree.
     */
    public boolean isIsLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Like isIsLogin, this duplicates isBindInviter()/setBindInviter on one field.
     */
    public boolean isIsBindInviter() {
        return isBindInviter;
    }

    public void setIsBindInviter(boolean isBindInviter) {
        this.isBindInviter = isBindInviter;
    }

    public boolean isIsTBRelationId() {
        return isTBRelationId;
    }

    public void setIsTBRelationId(boolean isTBRelationId) {
        this.isTBRelationId = isTBRelationId;
    }
}
