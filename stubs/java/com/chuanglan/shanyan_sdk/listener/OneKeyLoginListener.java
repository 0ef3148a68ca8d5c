// Stand-in for the Shanyan (Chuanglan) one-key login SDK listener for the one-key login result.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
