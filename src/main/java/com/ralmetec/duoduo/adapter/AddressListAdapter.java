/*
 * Shows saved addresses in a list whose rows swipe open to reveal a delete action. Each bind fills
 * name, phone and address and ties the row's swipe state to the address id. Delete opens a
 * confirmation dialog whose left button posts the id to the delete endpoint and removes the row
 * once the server succeeds. The edit icon opens the add-address screen with the bound item.
 */
package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.AddressBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.AddAddressActivity;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    /**
     * One helper for all rows, so open and closed swipe states are kept per address id across view
     * recycling.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();
    /**
     * Needed to show the confirmation dialog from inside the adapter.
     */
    private FragmentManager fragmentManager;

    public AddressListAdapter(int layoutResId, @Nullable List<AddressBean> data, FragmentManager fragmentManager) {
        super(layoutResId, data);
        this.fragmentManager = fragmentManager;
    }

    public ViewBinderHelper getBinderHelper() {
        return binderHelper;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressBean item) {
        SwipeRevealLayout swipeLayout = helper.getView(R.id.swipe_layout);
        ImageView ivEdit = helper.getView(R.id.iv_edit);
        TextView tvDelete = helper.getView(R.id.tv_delete);

        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_phone, item.getPhone())
                .setText(R.id.tv_address, item.getAddress());

        // Binding by id means a recycled row shows the swipe state of the address it now holds,
        // not of the one it held before.
        binderHelper.bind(swipeLayout, item.getId());
        // Taps on the whole row go to the item child click listener the owner sets on the adapter.
        helper.addOnClickListener(R.id.rl_item);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HintDialog hintDialog = HintDialog.newInstance("删除地址",
                        "确认删除收货地址吗?",
                        "确认", "取消");
                hintDialog.show(fragmentManager, "hint");
                hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                    @Override
                    public void onLeftButn() {
                        // The position is read when the user confirms rather than when the row is
                        // bound, since rows may have shifted since binding. This button dismisses
                        // the dialog.
                        removeData(mContext, item.getId(), helper.getAdapterPosition());
                    }

                    @Override
                    public void onRightButn() {
                        // The right button only closes the dialog; nothing is sent.
                        hintDialog.dismissAllowingStateLoss();
                    }
                });

            }
        });

        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddAddressActivity.startAct(mContext, item);
            }
        });

    }

    /**
     * On failure the server message is shown and the list stays as it is. On success the row at
     * position is removed, so position must still point at this address when the response arrives.
     */
    private void removeData(Context context, String id, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RequestUtils.basePostRequest(map, API.DELETE_ADDRESS, context, new ResponseNullDataListener() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(int code, String msg) {
                ToastUtil.showToast("删除成功");
                remove(position);
            }
        });
    }
}
