/*
 * Shows the user's shipping addresses in a list that is reloaded from the server on every resume,
 * and lets the user pick one when opened in selection mode. The launch type is read once in
 * initView and decides two things. With type 1, a child click opens a confirm dialog that posts
 * the chosen address id on EventBus and then finishes. With any type other than 0, back (system or
 * toolbar) first asks through a hint dialog instead of leaving at once. addressList is shared by
 * reference with the adapter, so getData refills it in place and only notifies the adapter.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.requestcallback.ResponseListListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.AddressListAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.AddressBean;
import com.ralmetec.duoduo.event.ShipAddressIdEvent;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShippingAddressActivity extends BaseActivity {

    @BindView(R.id.rv_shipping_address)
    RecyclerView rvShippingAddress;
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    /**
     * This is the same list instance the adapter was built with, so getData must clear and refill
     * it rather than replace it, or the adapter would keep showing stale rows.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private AddressListAdapter adapter;
    /**
     * A missing extra yields -1, which counts as non-zero, so a plain launch without the extra
     * still gets the back prompt.
     */
    private int type;//0可直接返回，1可点击选择收货地址；非0返回前提示
    /**
     * Held in a field so the right-button callback dismisses the same instance that was shown;
     * both back paths overwrite it each time.
     */
    private HintDialog hintDialog;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_shipping_adress;
    }

    /**
     * The type extra set here is read back in initView with -1 as the default.
     */
    public static void startAct(Context context, int type) {
        Intent intent = new Intent(context, ShippingAddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before any listener can fire, since the click and back handlers all branch on it.
        type = getIntent().getIntExtra("type", -1);
        initImmersionBarWhite();
        titleTextView.setText("收货地址");
        adapter = new AddressListAdapter(R.layout.item_address, addressList, getSupportFragmentManager());
        rvShippingAddress.setLayoutManager(new LinearLayoutManager(this));
        rvShippingAddress.setAdapter(adapter);
        View emptyview = getLayoutInflater().inflate(R.layout.empty_view, null);
        TextView tvEmpty = emptyview.findViewById(R.id.empty_text);
        tvEmpty.setText("暂无收货地址");
        // The list stays empty, showing the empty view, until the first onResume fetch succeeds.
        setRecycler();
        adapter.setEmptyView(emptyview);

    }

    /**
     * Wires scroll listeners that close every row's swipe layout, keyed by address id, both on
     * state change and on each scroll step. It also adds a child-click listener that does nothing
     * unless type is 1.
     */
    private void setRecycler() {
        rvShippingAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                for (AddressBean addressBean : adapter.getData()) {
                    adapter.getBinderHelper().closeLayout(addressBean.getId());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                for (AddressBean addressBean : adapter.getData()) {
                    adapter.getBinderHelper().closeLayout(addressBean.getId());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 1) {
                    // This dialog is local to the click; its confirm callback reads the row at the
                    // clicked position from the adapter's data at the moment it is pressed.
                    HintDialog hintDialog = HintDialog.newInstance("确认选择", "确认使用此收货地址吗?", "确认", "取消");
                    hintDialog.show(getSupportFragmentManager(), "hint");
                    hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                        @Override
                        public void onLeftButn() {
                            AddressBean addressBean = (AddressBean) adapter.getData().get(position);
                            // Subscribers to ShipAddressIdEvent receive the chosen id; the post
                            // comes before finish so it is sent while the activity is still alive.
                            EventBus.getDefault().post(new ShipAddressIdEvent(addressBean.getId()));
                            finish();
                        }

                        @Override
                        public void onRightButn() {
                            hintDialog.dismissAllowingStateLoss();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also reloads the list after returning from AddAddressActivity.
        getData();
    }

    /**
     * Posts an empty parameter map to the address-list endpoint. On success it replaces the
     * contents of addressList; on failure it only toasts the server message and leaves the current
     * rows shown.
     */
    private void getData() {
        RequestUtils.basePostListRequest(new HashMap<>(), API.ADDRESS_LIST, this, AddressBean.class, new ResponseListListener<AddressBean>() {
            @Override
            public void onSuccess(List<AddressBean> list, String msg) {
                addressList.clear();
                addressList.addAll(list);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtil.showToast(errMsg);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Type 0 behaves like a normal back. Any other value, including the -1 default, shows a
        // prompt whose left button finishes and whose right button keeps the user on this screen.
        if (type == 0) {
            super.onBackPressed();
        } else {
            hintDialog = HintDialog.newInstance("请选择收货地址", "(点击收货地址选择)", "暂不选择", "继续选择");
            hintDialog.show(getSupportFragmentManager(), "tip");
            hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                @Override
                public void onLeftButn() {
                    finish();
                }

                @Override
                public void onRightButn() {
                    hintDialog.dismissAllowingStateLoss();
                }
            });


        }
    }

    /**
     * Both bound views share this handler. The back-icon branch mirrors onBackPressed but calls
     * finish directly, and the add row opens AddAddressActivity, whose new address shows up here
     * through the onResume reload.
     */
    @OnClick({R.id.normal_toolbar_ic_back, R.id.ll_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_toolbar_ic_back:
                if (type == 0) {
                    finish();
                } else {
                    hintDialog = HintDialog.newInstance("请选择收货地址", "(点击收货地址选择)", "暂不选择", "继续选择");
                    hintDialog.show(getSupportFragmentManager(), "tip");
                    hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                        @Override
                        public void onLeftButn() {
                            finish();
                        }

                        @Override
                        public void onRightButn() {
                            hintDialog.dismissAllowingStateLoss();
                        }
                    });
                }
                break;
            case R.id.ll_add_address:
                AddAddressActivity.startAct(this);
                break;
        }
    }
}
