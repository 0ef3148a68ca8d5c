package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.AddressBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a shipping address, or edits the one passed in. The server keeps one address string, so
 * the chosen province and the detail are joined on save and split again when editing.
 * ShippingAddressActivity reloads its list on resume, so this screen only saves and closes.
 */
public class AddAddressActivity extends BaseActivity {

    private static final String[] PROVINCES = {"北京市", "天津市", "上海市", "重庆市", "河北省", "山西省",
            "辽宁省", "吉林省", "黑龙江省", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省",
            "湖北省", "湖南省", "广东省", "海南省", "四川省", "贵州省", "云南省", "陕西省", "甘肃省", "青海省",
            "台湾省", "内蒙古自治区", "广西壮族自治区", "西藏自治区", "宁夏回族自治区", "新疆维吾尔自治区",
            "香港特别行政区", "澳门特别行政区"};

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_shen)
    TextView tvShen;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Null when adding a new address.
     */
    private AddressBean addressBean;
    private String province;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, AddAddressActivity.class));
    }

    public static void startAct(Context context, AddressBean addressBean) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("address", addressBean);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        addressBean = (AddressBean) intent.getSerializableExtra("address");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        tvShen.setHint("请选择所在地区");
        if (addressBean == null) {
            titleTextView.setText("新增收货地址");
            return;
        }
        titleTextView.setText("编辑收货地址");
        et_name.setText(addressBean.getName());
        etPhone.setText(addressBean.getPhone());
        String address = addressBean.getAddress() == null ? "" : addressBean.getAddress();
        for (String p : PROVINCES) {
            if (address.startsWith(p)) {
                province = p;
                address = address.substring(p.length());
                break;
            }
        }
        tvShen.setText(province);
        etAddressDetail.setText(address);
    }

    @OnClick({R.id.normal_toolbar_ic_back, R.id.tv_shen, R.id.tv_clear, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_toolbar_ic_back:
                finish();
                break;
            case R.id.tv_shen:
                showProvinceDialog();
                break;
            case R.id.tv_clear:
                etAddressDetail.setText("");
                break;
            case R.id.btn_save:
                saveAddress();
                break;
        }
    }

    private void showProvinceDialog() {
        new AlertDialog.Builder(this)
                .setTitle("选择所在地区")
                .setItems(PROVINCES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        province = PROVINCES[which];
                        tvShen.setText(province);
                    }
                })
                .show();
    }

    private void saveAddress() {
        String name = et_name.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etAddressDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请输入收货人姓名");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            ToastUtil.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showToast("请输入详细地址");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        map.put("address", province + detail);
        String url = API.ADD_ADDRESS;
        if (addressBean != null) {
            map.put("id", addressBean.getId());
            url = API.UPDATE_ADDRESS;
        }
        startProgressDialog(false);
        RequestUtils.basePostRequest(map, url, this, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int status, String message) {
                stopProgressDialog();
                ToastUtil.showToast("保存成功");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }
}
