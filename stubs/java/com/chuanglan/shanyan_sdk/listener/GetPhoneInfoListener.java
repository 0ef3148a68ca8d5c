// Stand-in for the Shanyan (Chuanglan) one-key login SDK listener for the pre-fetch (number lookup) result.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
