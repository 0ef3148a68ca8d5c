package com.ralmetec.sdk;

/**
 * 监听fragment可见状态变化的监听器
 */

public interface OnFragmentVisibilityChangedListener {
    /**
     * @param isVisible          当前fragment是否可见
     */
    public void onFragmentVisibilityChanged(boolean isVisible);
}
