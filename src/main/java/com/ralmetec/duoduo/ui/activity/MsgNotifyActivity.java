/*
 * Shows the app's system notification state and four per-category message switches, keeping the
 * switches in step with settings held on the server. Each resume asks NotificationManagerCompat
 * whether notifications are enabled. If they are, the four flags are fetched from the server and
 * drawn by updateView. If not, the flags are cleared and any tap on a switch opens
 * NotifyOpenDialog instead. A tap on an enabled switch posts all four flags with only that one
 * inverted, and the field changes only when the server reports success. The four boolean fields
 * are the state shared by the fetch, the save and updateView.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.MsgNotifyBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.NotifyOpenDialog;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class MsgNotifyActivity extends BaseActivity {
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.sw_main_msg)
    ImageView swMainMsg;
    @BindView(R.id.tv_already_open)
    TextView tvAlreadyOpen;
    @BindView(R.id.sw_msg_one)
    ImageView swMsgOne;
    @BindView(R.id.sw_msg_two)
    ImageView swMsgTwo;
    @BindView(R.id.sw_msg_three)
    ImageView swMsgThree;
    @BindView(R.id.sw_msg_four)
    ImageView swMsgFour;

    /**
     * Local copies of the server's four notice flags. They drive updateView and are the base of
     * every save request. onResume resets them to false whenever system notifications are off.
     */
    private boolean selfPushOrderNotice = false;
    private boolean teamOrderNotice = false;
    private boolean directFansJoinNotice = false;
    private boolean teamFansJoinNotice = false;

    /**
     * Created once in initView and reused for every prompt, always with the tag "notify".
     */
    private NotifyOpenDialog notifyOpenDialog;
    /**
     * Result of the latest system notification check, set in initView and again on each onResume.
     * It decides whether a switch tap saves a setting or opens the dialog.
     */
    private boolean isOpened;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, MsgNotifyActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("消息通知");
        // Must exist before the check below, because the disabled branch shows it at once.
        notifyOpenDialog = NotifyOpenDialog.newInstance();



        //初始化判断是否打开通知功能
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat
                .from(LauncherApplication.getInstance().getApplicationContext());
        // False when the user has turned off notifications for this app in system settings.
        isOpened = notificationManagerCompat.areNotificationsEnabled();
        if (isOpened) {
            swMainMsg.setVisibility(View.GONE);
            tvAlreadyOpen.setVisibility(View.VISIBLE);

        } else {
            swMainMsg.setVisibility(View.VISIBLE);
            tvAlreadyOpen.setVisibility(View.GONE);
            // Only initView pops the dialog by itself; onResume just toggles the main switch and
            // the "already open" label.
            notifyOpenDialog.show(getSupportFragmentManager(), "notify");

        }
    }

    /**
     * Posts an empty body to MESSAGE_SETTING. On success it copies the four flags into the fields
     * and redraws. On failure it only shows the server message, so fields and icons keep their
     * previous values.
     */
    private void getMsgSetting() {
        RequestUtils.basePostRequest(new HashMap<>(), API.MESSAGE_SETTING, this, MsgNotifyBean.class, new ResponseBeanListener<MsgNotifyBean>() {
            @Override
            public void onSuccess(MsgNotifyBean bean, String msg) {
                selfPushOrderNotice = bean.isSelfPushOrderNotice();
                teamOrderNotice = bean.isTeamOrderNotice();
                directFansJoinNotice = bean.isDirectFansJoinNotice();
                teamFansJoinNotice = bean.isTeamFansJoinNotice();
                updateView();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * Pure view update with no network call: swMsgOne shows selfPushOrderNotice, Two
     * teamOrderNotice, Three directFansJoinNotice and Four teamFansJoinNotice.
     */
    private void updateView() {
        if (selfPushOrderNotice) {
            swMsgOne.setImageResource(R.mipmap.icon_toggle_open);
        } else {
            swMsgOne.setImageResource(R.mipmap.icon_toggle_close);
        }

        if (teamOrderNotice) {
            swMsgTwo.setImageResource(R.mipmap.icon_toggle_open);
        } else {
            swMsgTwo.setImageResource(R.mipmap.icon_toggle_close);
        }

        if (directFansJoinNotice) {
            swMsgThree.setImageResource(R.mipmap.icon_toggle_open);
        } else {
            swMsgThree.setImageResource(R.mipmap.icon_toggle_close);
        }

        if (teamFansJoinNotice) {
            swMsgFour.setImageResource(R.mipmap.icon_toggle_open);
        } else {
            swMsgFour.setImageResource(R.mipmap.icon_toggle_close);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat
                .from(LauncherApplication.getInstance().getApplicationContext());
        // Rechecked on every resume because the user can change the permission in system settings
        // while away from this screen.
        isOpened = notificationManagerCompat.areNotificationsEnabled();
        if (isOpened) {
            // The request is asynchronous, so the switches show their previous values until the
            // reply arrives.
            getMsgSetting();
            swMainMsg.setVisibility(View.GONE);
            tvAlreadyOpen.setVisibility(View.VISIBLE);

        } else {
            swMainMsg.setVisibility(View.VISIBLE);
            tvAlreadyOpen.setVisibility(View.GONE);
            // All four switches are shown off locally without contacting the server, so the stored
            // server settings stay unchanged.
            selfPushOrderNotice = false;
            teamOrderNotice = false;
            directFansJoinNotice = false;
            teamFansJoinNotice = false;
            updateView();
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_msg_notify;
    }

    /**
     * The main switch always opens the dialog. Each of the four switches saves its own type
     * (one→1, two→2, three→3, four→4) when notifications are enabled, and otherwise opens the
     * dialog.
     */
    @OnClick({R.id.sw_main_msg, R.id.sw_msg_four, R.id.sw_msg_one, R.id.sw_msg_three, R.id.sw_msg_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sw_main_msg:
                notifyOpenDialog.show(getSupportFragmentManager(), "notify");
                break;
            case R.id.sw_msg_four:
                if (isOpened) {
                    SaveSetting(4);
                    // Runs before the save reply, so it redraws the flags unchanged; the visible
                    // flip comes from updateView in SaveSetting's success callback.
                    updateView();
                } else {
                    notifyOpenDialog.show(getSupportFragmentManager(), "notify");
                }
                break;
            case R.id.sw_msg_one:
                if (isOpened) {
                    SaveSetting(1);
                    updateView();
                } else {
                    notifyOpenDialog.show(getSupportFragmentManager(), "notify");
                }
                break;
            case R.id.sw_msg_three:
                if (isOpened) {
                    SaveSetting(3);
                    updateView();
                } else {
                    notifyOpenDialog.show(getSupportFragmentManager(), "notify");
                }
                break;
            case R.id.sw_msg_two:
                if (isOpened) {

                    SaveSetting(2);
                    updateView();

                } else {
                    notifyOpenDialog.show(getSupportFragmentManager(), "notify");
                }
                break;
        }
    }

    /**
     * Sends the full set of four flags each time, inverting only the one selected by type. For
     * example, with all flags false and type 3, it posts directFansJoinNotice=true and the other
     * three false. Any type outside 1–4 posts the current values unchanged.
     */
    public void SaveSetting(int type) {
        Map<String, Object> map = new HashMap<>();

        switch (type) {
            case 1:
                map.put("selfPushOrderNotice", !selfPushOrderNotice);
                map.put("teamOrderNotice", teamOrderNotice);
                map.put("directFansJoinNotice", directFansJoinNotice);
                map.put("teamFansJoinNotice", teamFansJoinNotice);
                break;
            case 2:
                map.put("selfPushOrderNotice", selfPushOrderNotice);
                map.put("teamOrderNotice", !teamOrderNotice);
                map.put("directFansJoinNotice", directFansJoinNotice);
                map.put("teamFansJoinNotice", teamFansJoinNotice);
                break;
            case 3:
                map.put("selfPushOrderNotice", selfPushOrderNotice);
                map.put("teamOrderNotice", teamOrderNotice);
                map.put("directFansJoinNotice", !directFansJoinNotice);
                map.put("teamFansJoinNotice", teamFansJoinNotice);
                break;
            case 4:

                map.put("selfPushOrderNotice", selfPushOrderNotice);
                map.put("teamOrderNotice", teamOrderNotice);
                map.put("directFansJoinNotice", directFansJoinNotice);
                map.put("teamFansJoinNotice", !teamFansJoinNotice);
                break;
            default:
                map.put("selfPushOrderNotice", selfPushOrderNotice);
                map.put("teamOrderNotice", teamOrderNotice);
                map.put("directFansJoinNotice", directFansJoinNotice);
                map.put("teamFansJoinNotice", teamFansJoinNotice);
                break;

        }
        // The listener expects no data body. On failure the fields are left untouched, so the
        // switch stays in its old position.
        RequestUtils.basePostRequest(map, API.SAVE_MESSAGE_SETTING, this, new ResponseNullDataListener() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(int code, String msg) {

                switch (type) {
                    case 1:
                        // Reads back the inverted value that was sent, which is autoboxed as a
                        // Boolean. The key is always present for types 1–4, so the unboxing cast
                        // cannot meet null.
                        selfPushOrderNotice = (Boolean) map.get("selfPushOrderNotice");
                        updateView();
                        break;

                    case 2:
                        teamOrderNotice = (Boolean) map.get("teamOrderNotice");
                        updateView();
                        break;

                    case 3:
                        directFansJoinNotice = (Boolean) map.get("directFansJoinNotice");
                        updateView();
                        break;

                    case 4:
                        teamFansJoinNotice = (Boolean) map.get("teamFansJoinNotice");
                        updateView();
                        break;

                    // Nothing was inverted for other types, so it only redraws.
                    default:
                        updateView();
                        break;

                }

            }
        });

    }

}
