// Stand-in for the Vipshop union SDK authorisation-check callback.
package com.union.sdk.callback;

public interface CheckAuthorizeCallBack {
    void showAuthorizeDialog();

    void checkAuthorizeSuccess();

    void checkAuthorizeFail(int code, Exception e);
}
