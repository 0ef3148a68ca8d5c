/*
 * Wraps one boolean flag, false until set, exposed as the bean property isRewardVideoComplete
 * because both accessor names keep the is prefix.
 */
package com.ralmetec.duoduo.bean;

public class GameRewardSuccessBean {
    private boolean isRewardVideoComplete;

    public boolean isIsRewardVideoComplete() {
        return isRewardVideoComplete;
    }

    public void setIsRewardVideoComplete(boolean isRewardVideoComplete) {
        this.isRewardVideoComplete = isRewardVideoComplete;
    }
}
