// Stand-in for the Shanyan (Chuanglan) one-key login SDK listener for the auth-page opening result.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
