/*
 * Sends task-related POST requests through RequestUtils and routes each result to a caller
 * callback, an EventBus post, a static field on LauncherApplication, or a dialog. getNewTaskStatus
 * stores the new-task detail in LauncherApplication.newTaskDetailBean, and every completeNewTask
 * overload returns early until that field is set, so it has to succeed first. The sign-in flow
 * checks login and verification, then loads the task list, then the sign-in recommendation, and
 * only then shows SignInDialog. No onFail body does anything, so a failed request produces no
 * callback and no user feedback.
 */
package com.ralmetec.duoduo.helper;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.bean.CompleteTaskBean;
import com.ralmetec.duoduo.bean.LotteryBeginBean;
import com.ralmetec.duoduo.bean.NewTaskDetailBean;
import com.ralmetec.duoduo.bean.SignRecommendBean;
import com.ralmetec.duoduo.bean.TaskBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.dialog.SignInDialog;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TaskHelper {

    /**
     * Read by getInstance, but nothing in this class assigns it, so it stays null unless set
     * elsewhere.
     */
    private static TaskHelper taskHelper;

    /**
     * Returns the cached instance when present and otherwise a new one; the helper keeps no
     * per-instance state, so separate instances behave the same.
     */
    public static TaskHelper getInstance() {
        if (taskHelper != null) {
            return taskHelper;
        } else {
            return new TaskHelper();
        }
    }

    private TaskHelper() {

    }

    /**
     * onCompleteSuccess is fired by the callback form of completeTask with the server's
     * arithmeticForce; onCommonCompleteSuccess is fired by the callback form of completeNewTask,
     * which carries no data.
     */
    public interface OnCompleteTask {
        void onCompleteSuccess(int arithmeticForce);

        void onCommonCompleteSuccess();
    }

    /**
     * Posts taskType to COMPLETE_TASK and parses the reply as CompleteTaskBean; the callback runs
     * only on success.
     */
    public void completeTask(Context context, int taskType, final OnCompleteTask onCompeleteTask) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskType", taskType);

        RequestUtils.basePostRequest(map, API.COMPLETE_TASK, context, CompleteTaskBean.class, new ResponseBeanListener<CompleteTaskBean>() {
            @Override
            public void onSuccess(CompleteTaskBean completeTaskBean, String s) {
                onCompeleteTask.onCompleteSuccess(completeTaskBean.getArithmeticForce());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Does nothing until getNewTaskStatus has filled LauncherApplication.newTaskDetailBean; the
     * task id is sent under the key "taskType".
     */
    public void completeNewTask(Context context, String goodsId, int taskId) {
        if (LauncherApplication.newTaskDetailBean == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("taskType", taskId);
        RequestUtils.basePostRequest(map, API.COMPLETE_NEW_TASK, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * goodsId is left out of the request when it is null or empty; taskCode is always sent, even
     * when null.
     */
    public void completeWuFuTask(Context context, String goodsId, String taskCode) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(goodsId)) {
            map.put("goodsId", goodsId);
        }
        map.put("taskCode", taskCode);
        RequestUtils.basePostRequest(map, API.WUFU_SHARE, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Sends an empty body; a non-null LotteryBeginBean is broadcast on the default EventBus, so
     * the result reaches whichever subscribers are registered for that type rather than the
     * caller.
     */
    public void getLotteryStatus(Context context) {
        Map<String, Object> map = new HashMap<>();
        RequestUtils.basePostRequest(map, API.GET_LOTTERY_STATUS, context, LotteryBeginBean.class, new ResponseBeanListener<LotteryBeginBean>() {
            @Override
            public void onSuccess(LotteryBeginBean lotteryBeginBean, String s) {
                if (lotteryBeginBean != null) {
                    EventBus.getDefault().post(lotteryBeginBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Same as the goodsId overload except that no goodsId key is sent.
     */
    public void completeNewTask(Context context, int taskId) {
        if (LauncherApplication.newTaskDetailBean == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("taskType", taskId);
        RequestUtils.basePostRequest(map, API.COMPLETE_NEW_TASK, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * onCompeleteTask is used without a null check, so callers must pass a listener; it fires only
     * on a successful reply.
     */
    public void completeNewTask(Context context, int taskId, OnCompleteTask onCompeleteTask) {
        if (LauncherApplication.newTaskDetailBean == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("taskType", taskId);
        RequestUtils.basePostRequest(map, API.COMPLETE_NEW_TASK, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {
                onCompeleteTask.onCommonCompleteSuccess();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * A null bean leaves the earlier stored value in place, so the completeNewTask guards keep
     * whatever state they saw last.
     */
    public void getNewTaskStatus(Context context) {
        Map<String, Object> map = new HashMap<>();
        RequestUtils.basePostRequest(map, API.GET_NEW_TASK_DETAIL, context, NewTaskDetailBean.class, new ResponseBeanListener<NewTaskDetailBean>() {
            @Override
            public void onSuccess(NewTaskDetailBean newTaskDetailBean, String s) {
                if (newTaskDetailBean != null) {
                    LauncherApplication.getInstance();
                    LauncherApplication.newTaskDetailBean = newTaskDetailBean;
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    /**
     * Fire-and-forget form of completeTask that ignores the reply body.
     */
    public void completeTask(Context context, int taskType) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskType", taskType);

        RequestUtils.basePostRequest(map, API.COMPLETE_TASK, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Three outcomes: not logged in opens LoginActivity; logged in but not verified shows a toast
     * and opens CommonActivity with 1; logged in and verified starts the two-request chain that
     * ends in SignInDialog.
     */
    public void onSignInDialog(Context context, FragmentManager fragmentManager) {
        if (MemberManager.getInstance().isLogin()) {
            if (MemberManager.getInstance().IsVerified()) {
                getTaskData(context, fragmentManager);
            } else {
                ToastUtil.showToast("未实名状态下无法领取绿钻，请先完成实名认证");
                CommonActivity.startAct(context, 1);
            }
        } else {
            LoginActivity.startAct(context);
        }
    }

    /**
     * 获取任务列表
     *
     * @param context
     */
    private void getTaskData(Context context, FragmentManager fragmentManager) {
        // The request always asks for channel 1.
        Map<String, Object> map = new HashMap<>();
        map.put("channel", 1);

        RequestUtils.basePostRequest(map, API.GET_TASK_LIST, context, TaskBean.class, new ResponseBeanListener<TaskBean>() {
            @Override
            public void onSuccess(TaskBean taskBean, String s) {
                // taskBean is dereferenced directly, and the chain stops silently when the
                // daily-login details are absent, so no dialog appears in that case.
                TaskBean.DailyLoginTaskDetailsBean dailyLoginTaskDetails = taskBean.getDailyLoginTaskDetails();
                if (dailyLoginTaskDetails != null) {
                    getRecommendData(dailyLoginTaskDetails, fragmentManager, context);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getRecommendData(TaskBean.DailyLoginTaskDetailsBean bean, FragmentManager fragmentManager, Context context) {
        Map<String, Object> map = new HashMap<>();
        // The request always asks for position 1.
        map.put("position", 1);
        RequestUtils.basePostRequest(map, API.GET_SIGN_RECOMMEND, context, SignRecommendBean.class, new ResponseBeanListener<SignRecommendBean>() {
            @Override
            public void onSuccess(SignRecommendBean signRecommendBean, String s) {
                // The dialog is shown with the tag "sign" using the FragmentManager captured at
                // the start of the flow, so that manager must still be usable when this
                // asynchronous reply arrives.
                SignInDialog.newInstance(bean,signRecommendBean).show(fragmentManager, "sign");
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

}
