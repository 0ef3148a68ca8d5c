// Stand-in for the Shanyan (Chuanglan) one-key login SDK listener for the initialisation result.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
