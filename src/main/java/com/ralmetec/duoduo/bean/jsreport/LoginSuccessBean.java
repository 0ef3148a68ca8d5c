package com.ralmetec.duoduo.bean.jsreport;

public class LoginSuccessBean {
    private String token;
    private boolean showBindTeacher;

    public LoginSuccessBean() {
    }

    public LoginSuccessBean(boolean showBindTeacher) {
        this.showBindTeacher = showBindTeacher;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isShowBindTeacher() {
        return showBindTeacher;
    }

    public void setShowBindTeacher(boolean showBindTeacher) {
        this.showBindTeacher = showBindTeacher;
    }
}
