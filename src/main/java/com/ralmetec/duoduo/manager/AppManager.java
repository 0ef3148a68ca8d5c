/*
 * Tracks open activities on one stack so that callers can finish a single one, every instance of a
 * class, everything above the bottom entry, or all of them. Activities enter through add and leave
 * through finish, remove or finishActivity. exit finishes them all and then ends the process.
 */
package com.ralmetec.duoduo.manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

public class AppManager {

    /**
     * The bottom holds the oldest pushed activity and the top holds the most recent.
     */
    private Stack<Activity> mStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() { // 单例模式中获取唯一的AppManager实例
        return Singleton.INSTANCE;
    }

    /**
     * The holder class creates the instance when getInstance first reads it, so class
     * initialization guarantees a single creation.
     */
    private static class Singleton {
        private static final AppManager INSTANCE = new AppManager();
    }

    public void add(Activity act) {
        if (act != null) {
            mStack.push(act);
        }
    }

    /**
     * Finishes the activity only if it was on the stack, and skips finish when it is already
     * finishing; exceptions are printed, not thrown.
     */
    public void finish(Activity act) {
        try {
            if (act != null) {
                if (removeActivityFromStack(act)) {
                    if (!act.isFinishing()) {
                        act.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the activity off the stack without finishing it.
     */
    public void remove(Activity act) {
        removeActivityFromStack(act);
    }

    private boolean removeActivityFromStack(Activity act) {
        if (act != null) {
            if (mStack.contains(act)) {
                mStack.remove(act);
                return true;
            }
        }
        return false;
    }

    public void exit() {
        if (null != mStack) {
            try {
                int len = mStack.size();
                // Each pass finishes the element at index 0, which finish removes, so the next one
                // shifts down; with 3 entries, three passes empty the stack.
                for (int i = 0; i < len; i++) {
                    this.finish(mStack.get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block runs even after an exception, so the stack is cleared and the
                // process is killed in every case.
                if (null != mStack) {
                    mStack.clear();

                }
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

        }
    }

    /**
     * 返回到首页面
     */
    public void returnHome() {
        // Finishes the top activity and recurses until one is left; with 4 on the stack, three are
        // finished and the bottom one stays.
        if (mStack.size() > 1) {
            finish(mStack.peek());
            returnHome();
        }
    }

    // 遍历栈，满足的条件，则finish掉该activity
    public void finishActivity(Class<?> cls) {
        if (mStack != null) {
            for (Iterator<Activity> it = mStack.iterator(); it.hasNext(); ) {
                Activity activity = it.next();
                if (activity == null) {
                    it.remove();
                    continue;
                }
                // Matches the exact class only, not subclasses; removing through the iterator
                // keeps the loop valid while entries are taken out.
                if (activity.getClass().equals(cls)) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }
}
