/*
 * Lets the user recover an order by entering its order number. The button handler trims the input
 * and, if it is not empty, posts it as orderId to the find-order endpoint while a progress dialog
 * is shown. Either outcome hides the dialog and shows the server's message, and the screen stays
 * open so another number can be tried.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FindOrderActivity extends BaseActivity {


    public static void startAct(Context mContext) {
        mContext.startActivity(new Intent(mContext, FindOrderActivity.class));

    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_order_find;
    }

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.order_input)
    EditText orderInput;

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("找回订单");
    }

    @OnClick(R.id.order_find)
    public void onViewClicked() {
        // Trimmed so that spaces around a pasted number are neither sent nor counted as input.
        String orderNum = orderInput.getText().toString().trim();
        if (TextUtils.isEmpty(orderNum)) {
            ToastUtil.showToast("请输入淘宝订单号");
        } else {
            findOrder(orderNum);
        }
    }

    private void findOrder(String orderNum) {
        // Both callbacks stop this dialog, so it does not stay up after the request ends either
        // way.
        startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderNum);
        RequestUtils.basePostRequest(params, API.FIND_ORDER_URL, this, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {
                // Success and failure are handled the same way: the code is ignored and the user
                // sees the server message.
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }
}
