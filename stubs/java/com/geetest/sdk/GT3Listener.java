// Stand-in for the Geetest GT3 captcha SDK listener, in the shape the app implements.
package com.geetest.sdk;

public abstract class GT3Listener {

    public abstract void onDialogReady(String result);

    public abstract void onDialogResult(String result);

    public abstract void onApi1Result(String result);

    public abstract void onApi2Result(String result);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onButtonClick();

    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);
}
