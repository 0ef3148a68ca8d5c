/*
 * Runs the withdrawal screen. It fetches the available balance and the allowed payout methods from
 * the server, lets the user pick one method and enter an amount, and posts a withdrawal request.
 * The three selection flags are shared by setItem, the click handler and applyWithdraw. Tapping
 * the bank or Alipay check sets that flag and clears the others, while the WeChat check toggles
 * its own flag and clears the other two. The confirm path reads balanceBean and payMethod, so it
 * relies on getWithDrawData and getWithdrawMethod having returned. The method list is fetched
 * again in onResume and on every RefreshWithdrawEvent, and setItem redraws the rows each time.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.BalanceBean;
import com.ralmetec.duoduo.bean.SignAddressBean;
import com.ralmetec.duoduo.bean.WithDrawMethodBean;
import com.ralmetec.duoduo.event.RefreshWithdrawEvent;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.dialog.RebindAlipayDialog;
import com.ralmetec.duoduo.ui.view.AmountEditText;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.user_balance)
    TextView userBalance;
    @BindView(R.id.withdraw_log)
    TextView withdrawLog;
    @BindView(R.id.withdraw_edit_text)
    AmountEditText withdrawEditText;
    @BindView(R.id.withdraw_edit_text_hint)
    TextView withdrawEditTextHint;
    @BindView(R.id.withdraw_hint)
    ImageView withdrawHint;
    @BindView(R.id.withdraw_confirm)
    Button withdrawConfirm;
    /**
     * Last parsed amount. It is kept between confirm taps and sent as withdrawAmount in
     * applyWithdraw.
     */
    private double withdrawAmount;
    /**
     * Trimmed field text, written both by the text listener and by the confirm handler.
     */
    private String withdrawAmountString;

    /**
     * Latest balance response. It stays null until getWithDrawData succeeds, and both the text
     * listener and the minimum-amount check branch on that.
     */
    private BalanceBean balanceBean;
    
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.top_layout)
    LinearLayout topLayout;

    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_checker_bank)
    ImageView ivCheckerBank;
    @BindView(R.id.tv_unbind_bank)
    TextView tvUnbindBank;
    @BindView(R.id.tv_rebind_bankcard)
    TextView tvRebindBankCard;
    @BindView(R.id.rl_pay_by_bank)
    RelativeLayout rlPayByBank;
    @BindView(R.id.tv_unbind)
    TextView tvUnbind;
    @BindView(R.id.tv_rebind)
    TextView tvRebind;
    @BindView(R.id.rl_pay_by_alipay)
    RelativeLayout rlPayByAlipay;
    @BindView(R.id.rl_pay_by_wx)
    RelativeLayout rlPayByWx;
    @BindView(R.id.tv_withdraw_tip)
    TextView tvWithdrawTip;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.iv_alipay_check)
    ImageView iv_alipay_check;
    @BindView(R.id.tv_go_bind_alipay)
    TextView tvGoBindAlipay;
    @BindView(R.id.tv_go_bind_bank)
    TextView tvGoBindBank;
    /**
     * Selection state for the payout rows, which applyWithdraw maps to the payMethod body value.
     */
    private boolean isAlipayCheck = false;
    private boolean isBankCardCheck = false;
    private boolean isWxCheck = false;

    /**
     * Created lazily by showDialog and reused on later prompts.
     */
    private HintDialog hintDialog;

    /**
     * Last method response, read by the confirm and bind handlers for the account, real name and
     * signing flags.
     */
    private WithDrawMethodBean payMethod;

    /**
     * Launches the screen with a plain intent and no extras.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, WithdrawActivity.class));
    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        super.initView();
        initImmersionBarBase();
        // The listener is attached before any balance arrives, so early input is checked against
        // the null-balance branch.
        initEditText();
        // The balance and method requests run independently, and either may return first.
        getWithDrawData();
        getWithdrawMethod();
    }

    /**
     * Posts an empty body. On success it stores the bean in payMethod and redraws the rows through
     * setItem; on failure it shows the server message.
     */
    private void getWithdrawMethod() {
        Map<String, Object> mBodyMap = new HashMap<>();
        RequestUtils.basePostRequest(mBodyMap, API.WITHDRAW_METHOD,
                WithdrawActivity.this, WithDrawMethodBean.class, new ResponseBeanListener<WithDrawMethodBean>() {
                    @Override
                    public void onSuccess(WithDrawMethodBean data, String msg) {
                        payMethod = data;
                        setItem(data);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the methods again on every resume, so the rows reflect the server state each
        // time the screen comes back to the foreground.
        getWithdrawMethod();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setItem(WithDrawMethodBean bean) {
        // Paint.setFlags replaces every flag with underline alone, so anti-aliasing is switched
        // back on in the next line; tvRebind uses the same pair.
        tvWithdrawTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvWithdrawTip.getPaint().setAntiAlias(true);
        if (bean.isAllowAliPay()) {
            tvRebind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvRebind.getPaint().setAntiAlias(true);
            rlPayByAlipay.setVisibility(View.VISIBLE);
            // An empty Alipay account hides the check and the rebind link and shows the go-bind
            // link instead.
            if (TextUtils.isEmpty(bean.getAliPayAccount())) {
                tvUnbind.setText("未绑定");
                iv_alipay_check.setVisibility(View.GONE);
                tvRebind.setVisibility(View.GONE);
                tvGoBindAlipay.setVisibility(View.VISIBLE);
            } else {
                tvRebind.setVisibility(View.VISIBLE);
                tvUnbind.setText(bean.getAliPayAccount());
                iv_alipay_check.setVisibility(View.VISIBLE);
                tvGoBindAlipay.setVisibility(View.GONE);
            }

        } else {
            rlPayByAlipay.setVisibility(View.GONE);
        }
        if (bean.isAllowBankCard()) {
            rlPayByBank.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.getBankCardNo())) {
                tvGoBindBank.setVisibility(View.VISIBLE);
                tvUnbindBank.setText("未绑定");
                tvGoBindBank.setText("去绑定");
                ivCheckerBank.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the rebind link's space in the row.
                tvRebindBankCard.setVisibility(View.INVISIBLE);
            } else {
                tvUnbindBank.setText(bean.getBankCardNo());
                tvRebindBankCard.setVisibility(View.VISIBLE);
                tvGoBindBank.setVisibility(View.GONE);
                ivCheckerBank.setVisibility(View.VISIBLE);
            }

        } else {
            rlPayByBank.setVisibility(View.GONE);
        }
        // Unlike the other two rows, the WeChat row has no GONE branch here.
        if (bean.isAllowWxPay()) {
            rlPayByWx.setVisibility(View.VISIBLE);
        }
        // Default selection: when no flag is set and Alipay is allowed, Alipay becomes selected.
        // An existing choice is kept across refreshes.
        if (isBankCardCheck || isAlipayCheck || isWxCheck) {
            if (bean.isAllowWxPay() && !isBankCardCheck && !isAlipayCheck && !isWxCheck) {
                isWxCheck = true;
                ivWxCheck.setImageResource(R.mipmap.icon_withdraw_checked);
            }
        } else {
            if (bean.isAllowAliPay()) {
                iv_alipay_check.setImageResource(R.mipmap.icon_withdraw_checked);
                isAlipayCheck = true;
            }
        }
    }

    /**
     * Shows a progress dialog that both callbacks close. A null bean on success leaves the
     * previous balance on screen.
     */
    private void getWithDrawData() {
        startProgressDialog(true);
        Map<String, Object> mBodyMap = new HashMap<>();
        RequestUtils.basePostRequest(mBodyMap, API.WITHDRAW_DATA_URL,
                WithdrawActivity.this, BalanceBean.class, new ResponseBeanListener<BalanceBean>() {
                    @Override
                    public void onSuccess(BalanceBean data, String msg) {
                        stopProgressDialog();
                        if (data != null) {
                            balanceBean = data;
                            updateView();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        stopProgressDialog();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void updateView() {
        // Only the available balance is shown; the minimum amount is read later, at confirm time.
        userBalance.setText(Tools.doubleToString2(balanceBean.getAvailableBalance()));
    }

    private void initEditText() {

        // On each change, empty text disables and greys the confirm button. Non-empty text enables
        // the button and caps the amount at the balance.
        withdrawEditText.setListener(new AmountEditText.OnTextChangeListener() {
            @Override
            public void onTextChanged(String s) {
                withdrawAmountString = withdrawEditText.getText().toString().trim();
                if (TextUtils.isEmpty(withdrawAmountString)) {
                    withdrawConfirm.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));
                    withdrawConfirm.setEnabled(false);
                    withdrawEditTextHint.setTextColor(Tools.getColor(R.color.colorCCCCCC));
                    withdrawConfirm.setTextColor(Tools.getColor(R.color.colorCCCCCC));
                } else {
                    withdrawConfirm.setBackgroundDrawable(Tools.getDrawable(R.drawable.shape_btn_v2));
                    withdrawConfirm.setEnabled(true);
                    withdrawEditTextHint.setTextColor(Tools.getColor(R.color.color222222));
                    withdrawConfirm.setTextColor(Color.WHITE);
                    double inputMoney = Double.parseDouble(withdrawAmountString);
                    if (null != balanceBean) {
                        // Example: with an available balance of 100 and an input of 150, the field
                        // is reset to String.valueOf(100.0), which is "100.0", and a toast is
                        // shown.
                        if (inputMoney > balanceBean.getAvailableBalance()) {
                            withdrawEditText.setText(String.valueOf(balanceBean.getAvailableBalance()));
                            ToastUtil.showToast("输入提现金额不能大于当前可提现余额");
                        }
                    } else {
                        // Before the balance has loaded, any positive input is reset to "0".
                        if (inputMoney > 0) {
                            withdrawEditText.setText("0");
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.withdraw_log, R.id.withdraw_hint, R.id.withdraw_confirm,R.id.iv_checker_bank, R.id.tv_go_bind_bank,
            R.id.tv_rebind_bankcard,
            R.id.iv_wx_check, R.id.iv_alipay_check, R.id.tv_rebind, R.id.tv_go_bind_alipay, R.id.tv_withdraw_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraw_log:
                WalletLogActivity.startAct(WithdrawActivity.this);
                break;
            case R.id.withdraw_hint:
                showHint();
                break;
            case R.id.withdraw_confirm:
                // Checks run in this order: a non-empty, positive amount, then the minimum amount,
                // real-name verification, a chosen method, and finally binding and signing. Each
                // failing step stops the withdrawal.
                withdrawAmountString = withdrawEditText.getText().toString().trim();
                if (TextUtils.isEmpty(withdrawAmountString)) {
                    ToastUtil.showToast("请输入提现金额");
                } else {
                    withdrawAmount = Double.parseDouble(withdrawAmountString);
                }
                if (withdrawAmount <= 0) {
                    ToastUtil.showToast("提现金额不能为0");
                    return;
                }
                // Example: with a lowest amount of 10, entering 5 shows the minimum toast and
                // returns. The check is skipped if the balance never loaded.
                if (balanceBean != null && withdrawAmount < balanceBean.getLowestWithdrawAmount()) {
                    ToastUtil.showToast("提现金额不能小于" + balanceBean.getLowestWithdrawAmount() + "元");
                    return;
                }
                // Unverified members get the verification dialog instead of the request.
                if (!MemberManager.getInstance().getMemberData().isIsVerified()) {
                    showHintDialog();
                    return;
                }
                if (isAlipayCheck || isBankCardCheck || isWxCheck) {
                    // When Alipay is selected but no account is bound, the bind dialog opens
                    // instead of a withdrawal.
                    if (TextUtils.isEmpty(payMethod.getAliPayAccount()) && isAlipayCheck) {
                        //绑定支付宝功能
                        RebindAlipayDialog
                                .newInstance(payMethod.getRealName(), 1)
                                .show(getSupportFragmentManager(), "bind");
                    } else {
                        // Each method has its own signing flag in payMethod. When the selected
                        // method needs signing, the signing prompt replaces the request.
                        if (isWxCheck && payMethod.isNeedSignWxPay()) {
                            showDialog();
                        } else if (isAlipayCheck && payMethod.isNeedSignAliPay()) {
                            showDialog();
                        } else if (isBankCardCheck && payMethod.isNeedSignBankCard()) {
                            showDialog();
                        } else {
                            applyWithdraw();
                        }

                    }
                } else {
                    //请选择提现方式
                    ToastUtil.showToast("请选择提现方式");
                }

                break;
            // The other two flags are cleared either way, so tapping this check twice leaves
            // nothing selected.
            case R.id.iv_wx_check:
                isAlipayCheck = false;
                isBankCardCheck = false;
                if (isWxCheck) {
                    ivWxCheck.setImageResource(R.mipmap.icon_withdraw_uncheck);
                    isWxCheck = false;
                } else {
                    ivWxCheck.setImageResource(R.mipmap.icon_withdraw_checked);
                    isWxCheck = true;
                }
                // Only the icons of visible rows are reset to unchecked.
                if (ivCheckerBank.getVisibility() == View.VISIBLE) {
                    ivCheckerBank.setImageResource(R.mipmap.icon_withdraw_uncheck);
                }
                if (iv_alipay_check.getVisibility() == View.VISIBLE) {
                    iv_alipay_check.setImageResource(R.mipmap.icon_withdraw_uncheck);
                }

                break;
            // Unlike the WeChat check, this check only selects and never deselects.
            case R.id.iv_checker_bank:
                isWxCheck = false;
                isAlipayCheck = false;
                isBankCardCheck = true;
                ivCheckerBank.setImageResource(R.mipmap.icon_withdraw_checked);
                if (iv_alipay_check.getVisibility() == View.VISIBLE) {
                    iv_alipay_check.setImageResource(R.mipmap.icon_withdraw_uncheck);
                }
                if (ivWxCheck.getVisibility() == View.VISIBLE) {
                    ivWxCheck.setImageResource(R.mipmap.icon_withdraw_uncheck);
                }

                break;
            case R.id.iv_alipay_check:
                isWxCheck = false;
                isAlipayCheck = true;
                isBankCardCheck = false;
                iv_alipay_check.setImageResource(R.mipmap.icon_withdraw_checked);
                if (ivCheckerBank.getVisibility() == View.VISIBLE) {
                    ivCheckerBank.setImageResource(R.mipmap.icon_withdraw_uncheck);
                }
                if (ivWxCheck.getVisibility() == View.VISIBLE) {
                    ivWxCheck.setImageResource(R.mipmap.icon_withdraw_uncheck);
                }
                break;
            // Bind and rebind open the same dialog, with type 1 for the Alipay links and 2 for the
            // bank-card links, both under the tag "bindAlipay".
            case R.id.tv_go_bind_alipay:
            case R.id.tv_rebind:
                RebindAlipayDialog
                        .newInstance(payMethod.getRealName(), 1)
                        .show(getSupportFragmentManager(), "bindAlipay");
                break;
            case R.id.tv_rebind_bankcard:
            case R.id.tv_go_bind_bank:
                RebindAlipayDialog
                        .newInstance(payMethod.getRealName(), 2)
                        .show(getSupportFragmentManager(), "bindAlipay");
                break;
            case R.id.tv_withdraw_tip:
                // Opens the API.WITHDRAW_WXPLAIN page in a web screen.
                CommonWebTitleActivity.startAct(WithdrawActivity.this, API.WITHDRAW_WXPLAIN);
                break;
        }
    }

    /**
     * Prompts for e-signing before a withdrawal. The listener is reattached on each show, and its
     * right button fetches the signing URL through getSignAddress.
     */
    private void showDialog() {
        if (hintDialog == null) {
            hintDialog = HintDialog.newInstance("温馨提示",
                    "根据平台要求，使用提现功能，请先完成电签功能，谢谢您的理解", "取消", "去电签");
        }
        hintDialog.show(getSupportFragmentManager(), "tip");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onRightButn() {
                getSignAddress();
            }

            @Override
            public void onLeftButn() {
                hintDialog.dismissAllowingStateLoss();
            }
        });
    }


    public void getSignAddress() {
        Map<String, Object> mBodyMap = new HashMap<>();
        RequestUtils.basePostRequest(mBodyMap, API.GET_SIGN_ADDRESS,
                WithdrawActivity.this, SignAddressBean.class, new ResponseBeanListener<SignAddressBean>() {
                    @Override
                    public void onSuccess(SignAddressBean data, String msg) {
                        // Opens the signing page at the URL returned by the server. A failed
                        // request shows the returned message.
                        CommonWebTitleActivity.startAct(WithdrawActivity.this, data.getSilentSignUrl());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });

    }

    /**
     * Reuses hintDialog, so showDialog must have created it first. Here the right button does
     * nothing and the left one dismisses the dialog.
     */
    private void goToSign() {
        hintDialog.show(getSupportFragmentManager(), "tip");
        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onRightButn() {

            }

            @Override
            public void onLeftButn() {
                hintDialog.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Builds a white bubble with a 10dp pointer and 15dp corners, fills it with the two settlement
     * rules, and anchors it to the withdrawHint icon.
     */
    private void showHint() {

        BubbleLayout bubbleLayout = new BubbleLayout(this);
        bubbleLayout.setBubbleColor(Tools.getColor(R.color.colorWhite));
        bubbleLayout.setShadowColor(Color.GRAY);
        bubbleLayout.setLookLength(Tools.dip2px(10));
        bubbleLayout.setLookWidth(Tools.dip2px(10));
        bubbleLayout.setBubbleRadius(Tools.dip2px(15));

        // 1.先编写一个View
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_profit_hint, null);
        TextView hint = customView.findViewById(R.id.profit_hint);
        hint.setTextColor(Tools.getColor(R.color.color222222));

        hint.setText("1.订单已确认收货并且没有产生售后维权时可结算，订单退款失效时，" +
                "会扣除相应的订单佣金" + "\n" + "2.每个月25号后可提现上月确认收货佣金");

        BubbleDialog bubbleDialog = new BubbleDialog(this)
                .addContentView(customView)
                .setClickedView(withdrawHint)
                .setPosition(BubbleDialog.Position.BOTTOM, BubbleDialog.Position.TOP)
                .setOffsetY(-10)
                .setBubbleLayout(bubbleLayout);

        bubbleDialog.show();
    }

    /**
     * Creates a new dialog on each call. Confirming opens CommonActivity with argument 1, and
     * cancelling does nothing.
     */
    private void showHintDialog() {
        HintDialog dialog = HintDialog.newInstance("实名认证", "提现需要您先进行实名认证您还未实名认证", "取消", "确定", false);
        dialog.show(getSupportFragmentManager(), "hintDialog");
        dialog.setOnHintListener(new HintDialog.OnHintListener() {
            @Override
            public void onRightButn() {
                CommonActivity.startAct(WithdrawActivity.this, 1);
            }

            @Override
            public void onLeftButn() {

            }
        });
    }


    /**
     * Sends the amount and the chosen method. The three flag checks are separate statements, but
     * the click handlers and setItem leave at most one flag set, so only one value is written.
     */
    private void applyWithdraw() {
        startProgressDialog(true);
        Map<String, Object> mBodyMap = new HashMap<>();
        mBodyMap.put("withdrawAmount", withdrawAmount);
        if (isAlipayCheck) {
            mBodyMap.put("payMethod", "alipay");
        } if (isBankCardCheck) {
            mBodyMap.put("payMethod", "bank");
        } if (isWxCheck) {
            mBodyMap.put("payMethod", "wxpay");
        }
        RequestUtils.basePostRequest(mBodyMap, API.WITHDRAW_APPLY_URL,
                WithdrawActivity.this, new ResponseNullDataListener() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        stopProgressDialog();
                        ToastUtil.showToast("提现申请已提交成功");
                        // On success the balance is reloaded and the field is cleared for the next
                        // request.
                        getWithDrawData();
                        withdrawEditText.setText("");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        stopProgressDialog();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Delivered on the main thread because setItem updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshWithdrawEvent event) {
        getWithdrawMethod();
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_withdraw;
    }
}
