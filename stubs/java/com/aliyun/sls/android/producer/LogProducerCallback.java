// Stand-in for the Aliyun SLS log producer send-result callback.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int errCode, String address, String errMessage, int packageId, int duration);
}
