/*
 * Shows a non-cancelable dialog that pages one at a time through the push messages whose bizType
 * is 6. initView gets the PushMessageManager and builds a sorted queue in beanList, and updateView
 * shows and removes the head of that queue, enabling the right button only while more items
 * remain. From onCreate to onDestroy the dialog listens on the default EventBus and rebuilds the
 * queue whenever a PushMessageEvent arrives. The left button deletes all stored messages and posts
 * PushNoticeEvent and PushCloseEvent before closing.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.event.PushCloseEvent;
import com.ralmetec.duoduo.event.PushMessageEvent;
import com.ralmetec.duoduo.event.PushNoticeEvent;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公告弹框
 */

public class NoticeDialog extends BaseDialogFragment {

    /**
     * Fetched in initView and read by getDataLsit on every rebuild.
     */
    private PushMessageManager pushMessageManager;
    /**
     * The notice currently on screen, which has already been removed from beanList.
     */
    private PushMessageBean pushMessageBean;
    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.notice_time)
    TextView noticeTime;
    @BindView(R.id.notice_content)
    TextView noticeContent;
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;
    /**
     * Queue of notices not yet shown, in comparator order; index 0 is shown next.
     */
    private List<PushMessageBean> beanList;

    public static NoticeDialog newInstance() {
        Bundle args = new Bundle();
        NoticeDialog fragment = new NoticeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Paired with unregister in onDestroy; without that call EventBus would keep a reference
        // to the destroyed fragment.
        EventBus.getDefault().register(this);
        // The back key cannot close the dialog, so it closes only through the buttons.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 80% of the screen width, multiplied first: a width of 1080 gives 864.
        lp.width = Tools.getScreenWidth() * 8 / 10;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_notice;
    }

    @Override
    protected void initView() {
        pushMessageManager = PushMessageManager.getInstance();
        //实现文本框内容滚动
        noticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Fills the views right after binding, so either the first notice or the empty-state text
        // appears when the dialog opens.
        getDataLsit();

    }

    private void getDataLsit() {
        //获取推送消息列表
        List<PushMessageBean> pushMessageList = pushMessageManager.getPushMessageList();
        // A fresh list is built on each call, so a rebuild discards any progress through the
        // previous queue.
        beanList = new ArrayList<PushMessageBean>();
        //遍历消息取出公告消息
        for (PushMessageBean message : pushMessageList) {
            //公告类型
            if (message.getBizType()==6){
                // Only entries whose bizType equals 6 are queued; all other push messages stay in
                // the manager untouched.
                beanList.add(message);
            }

        }
        // Example: three matching messages are sorted, the first is shown, and two stay queued
        // with the right button enabled.
        if (beanList.size() > 0) {
            //排序
            Collections.sort(beanList, new PushMessageBean.MapComparator());
            //have
            updateView();
        }else {
            //no
            noticeTitle.setText("公告");
            noticeContent.setText("暂无公告");
            // With nothing to show, the right button is disabled and greyed, so only the left
            // button can close the dialog.
            hintRightBtn.setEnabled(false);
            hintRightBtn.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));

        }
    }

    private void updateView(){
        // Callers check that beanList is non-empty first, because get(0) on an empty list would
        // throw.
        pushMessageBean = beanList.get(0);
        //标题
        noticeTitle.setText(pushMessageBean.getTitle());
        //内容
        noticeContent.setText(pushMessageBean.getContent());
        //时间
        noticeTime.setText(DateUtils.formPreciseDate(pushMessageBean.getTime()));
        //去除显示的公告
        beanList.remove(0);
        //如果还有公告消息显示下一条
        if (beanList.size()>0){
            // The button state follows what is left after the removal: with one notice remaining
            // it is enabled, with none it is greyed.
            hintRightBtn.setEnabled(true);
            hintRightBtn.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_orange_));
        }else {
            hintRightBtn.setEnabled(false);
            hintRightBtn.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));
        }

    }

    /**
     * hint_left_btn has no field in this class, only this click binding.
     */
    @OnClick({R.id.hint_left_btn, R.id.hint_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_left_btn:
                //全部忽略
                PushMessageManager.getInstance().delAllPushMessageBean();
                //全部已读
                EventBus.getDefault().post(new PushNoticeEvent(true));
                // PushNoticeEvent is posted only from this button, while both buttons post
                // PushCloseEvent when they close the dialog.
                EventBus.getDefault().post(new PushCloseEvent(true));
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                // 还有未显示的公告则显示，否则关闭
                if (beanList.size() > 0) {
                    // Shows the next queued notice and keeps the dialog open.
                    updateView();
                } else {
                    EventBus.getDefault().post(new PushCloseEvent(true));
                    dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because getDataLsit updates views; each event restarts the queue
     * from the manager's current list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PushMessageEvent event) {
        //获取数据列表
        getDataLsit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
