/*
 * Lets the user bind a payout account, with the type argument choosing between the Alipay path (1)
 * and the bank-card path (any other value). initView reads the name and type from the arguments
 * and sets the title and tip. The right button sends the trimmed account number to the matching
 * endpoint; on success the dialog posts a RefreshWithdrawEvent on the default EventBus and closes.
 * On failure it shows the server's message and stays open for another try.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.event.RefreshWithdrawEvent;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 修改支付宝
 */
public class RebindAlipayDialog extends BaseDialogFragment {

    @BindView(R.id.rebate_title)
    TextView rebateTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_alipay_num)
    EditText etAlipayNum;
    @BindView(R.id.hint_left_btn)
    Button hintLeftBtn;
    @BindView(R.id.hint_right_btn)
    Button hintRightBtn;
    @BindView(R.id.tv_tip)
    TextView tvTip;


    /**
     * 1. 支付宝
     * 2. 银行卡
     * */
    private int type;


    public static RebindAlipayDialog newInstance(String name,int type) {
        Bundle bundle = new Bundle();
        RebindAlipayDialog dialog = new RebindAlipayDialog();
        bundle.putString("name",name);
        bundle.putInt("type",type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView() {

        String name = getArguments().getString("name");

        type = getArguments().getInt("type");

        // For type 1 only the title changes and the layout's own tip stays; any other type
        // replaces both.
        if(type==1){
            rebateTitle.setText("绑定支付宝");
        }else {
            rebateTitle.setText("绑定银行卡");
            tvTip.setText("请填写与实名认证一致的真实姓名的银行卡账号，否则提现不通过");
        }



        // A null or empty name leaves tvName showing the layout's default text.
        if(!TextUtils.isEmpty(name)){
            tvName.setText("姓名: "+name);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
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
        WindowManager.LayoutParams p = window.getAttributes();
        p.gravity = Gravity.CENTER;
        // This dialog is wider than the others in this package: 9/10 of a 1080-pixel screen is 972
        // pixels.
        p.width = Tools.getScreenWidth()*9/10;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_rebind_alipay;
    }



    @OnClick({R.id.hint_left_btn, R.id.hint_right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_left_btn:
                // The left button cancels without sending any request.
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                if(type==1){
                    saveAlipay();
                }else {
                    saveBankCard();
                }

                break;
        }
    }

    /**
     * 保存银行卡
     * */
    private void saveBankCard() {
        // Trimmed input that ends up empty returns silently, so nothing is sent and the dialog
        // stays open for correction.
        String alipayNum = etAlipayNum.getText().toString().trim();
        if (TextUtils.isEmpty(alipayNum)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // Both save methods send the value under the same "accountNo" key; only the endpoint
        // differs.
        params.put("accountNo", alipayNum);
        RequestUtils.basePostRequest(params, API.BIND_BANK_CARD, getContext(), new ResponseNullDataListener() {
            @Override
            public void onFail(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(int code, String message) {
                ToastUtil.showToast("绑定成功");
                // Posting the event lets any subscriber reload withdrawal data. Dismissing with
                // state loss allowed avoids an exception if the response arrives after the host
                // has saved its state.
                EventBus.getDefault().post(new RefreshWithdrawEvent());
                dismissAllowingStateLoss();
            }
        });

    }


    /**
     * 保存支付宝
     * */
    private void saveAlipay() {
        // Same steps as saveBankCard, sent to the CHANGE_ALIPAY endpoint instead.
        String alipayNum = etAlipayNum.getText().toString().trim();
        if (TextUtils.isEmpty(alipayNum)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("accountNo", alipayNum);
        RequestUtils.basePostRequest(params, API.CHANGE_ALIPAY, getContext(), new ResponseNullDataListener() {
            @Override
            public void onFail(int code, String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(int code, String message) {
                ToastUtil.showToast("绑定成功");
                EventBus.getDefault().post(new RefreshWithdrawEvent());
                dismissAllowingStateLoss();
            }
        });
    }



}
