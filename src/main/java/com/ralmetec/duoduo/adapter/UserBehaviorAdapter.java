/*
 * Shows TikTokUserBehaviorBean items as an endless loop. getItemCount reports Integer.MAX_VALUE,
 * and both getItem and getItemViewType fold the requested position back into the real data with a
 * modulo. convert writes the nickname and styles the status label by behavior code.
 */
package com.ralmetec.duoduo.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.TikTokUserBehaviorBean;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;

public class UserBehaviorAdapter extends BaseQuickAdapter<TikTokUserBehaviorBean, BaseViewHolder> {
    public UserBehaviorAdapter(int layoutResId, @Nullable List<TikTokUserBehaviorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TikTokUserBehaviorBean item) {

        holder.setText(R.id.tv_nickname, item.getNickname());

        TextView tv_status = holder.getView(R.id.tv_status);
        // Codes 1 to 4 each set their own text color, rounded background and label; any other code
        // changes nothing on the status label.
        switch (item.getBehavior()) {
            case 1 : //已购买
                tv_status.setTextColor(Color.parseColor("#088AEC"));
                tv_status.setBackground(Tools.getDrawable(R.drawable.bcg_round_blue_3));
                tv_status.setText("已购买");
                break;
            case 2 : //正在分享
                tv_status.setTextColor(Color.parseColor("#F8062F"));
                tv_status.setBackground(Tools.getDrawable(R.drawable.bcg_round_pink_3));
                tv_status.setText("正在分享");
                break;
            case 3 : // 正在购买
                tv_status.setTextColor(Color.parseColor("#A254F9"));
                tv_status.setBackground(Tools.getDrawable(R.drawable.bcg_round_purple_3));
                tv_status.setText("正在购买");
                break;
            case 4 : // 已收藏
                tv_status.setTextColor(Color.parseColor("#FF5D00"));
                tv_status.setBackground(Tools.getDrawable(R.drawable.bcg_round_orange_3));
                tv_status.setText("已收藏");
                break;
        }
    }

    @Override
    public @Nullable
    TikTokUserBehaviorBean getItem(int position) {
        //重新定位索引，防止下标越界
        position = position % getData().size();
        return getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        //重新定义item布局样式
        int size = getHeaderLayoutCount() + getData().size();
        // Header count plus data size is clamped to at least 1 so the modulo below never divides
        // by zero; with one header and 4 items, position 12 becomes 12 % 5 = 2 before the base
        // class picks the type.
        size = size <= 0 ? 1 : size;
        position = position % size;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
