/*
 * Fills each earning-task row. The arithmetic block and the cash block each appear only when their
 * value is positive. Up to two keyword tags come from the comma-separated main points, and a
 * sign-up count ends the row.
 */
package com.ralmetec.duoduo.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.EarnTaskBean;
import com.ralmetec.duoduo.util.NumUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EarnTaskAdapter extends BaseQuickAdapter<EarnTaskBean, BaseViewHolder> {
    public EarnTaskAdapter(int layoutResId, @Nullable @org.jetbrains.annotations.Nullable List<EarnTaskBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder baseViewHolder, EarnTaskBean bean) {
        // setGone with false hides the view as GONE and true shows it, so a zero or negative value
        // hides the whole block.
        if (bean.getArithmetic() <= 0) {
            baseViewHolder.setGone(R.id.ll_suanli, false);
        } else {
            baseViewHolder.setGone(R.id.ll_suanli, true);
            baseViewHolder.setText(R.id.tv_suanli_num, bean.getArithmetic() + "");
        }

        if (bean.getCash() <= 0) {
            baseViewHolder.setGone(R.id.ll_money, false);
        } else {
            baseViewHolder.setGone(R.id.ll_money, true);
            // Cash is cut to an int before NumUtil.fenToYuan, so any fraction is dropped first.
            baseViewHolder.setText(R.id.tv_money_num, NumUtil.fenToYuan(bean.getCash().intValue()) + "");
        }

        baseViewHolder.setText(R.id.tv_ad_title, bean.getTaskName());
        String mainPoints = bean.getMainPoints();
        if (!TextUtils.isEmpty(mainPoints)) {
            // Only the first two comma-separated parts are shown; for example, "a,b,c" shows a and
            // b. "a," splits to a single part, so only a is shown.
            if (mainPoints.contains(",")) {
                String[] points = mainPoints.split(",");
                // ",b" splits into an empty first part and b, so the first tag is shown empty.
                if (points.length >= 2) {
                    baseViewHolder.setGone(R.id.tv_keyword1, true);
                    baseViewHolder.setGone(R.id.tv_keyword2, true);
                    baseViewHolder.setText(R.id.tv_keyword1, points[0]);
                    baseViewHolder.setText(R.id.tv_keyword2, points[1]);
                } else {
                    // A string of only commas such as "," splits to no parts, so the first tag is
                    // hidden as well.
                    baseViewHolder.setGone(R.id.tv_keyword1, points.length > 0);
                    baseViewHolder.setText(R.id.tv_keyword1, points.length > 0 ? points[0] : "");
                    baseViewHolder.setGone(R.id.tv_keyword2, false);
                }
            } else {
                baseViewHolder.setGone(R.id.tv_keyword1, true);
                baseViewHolder.setText(R.id.tv_keyword1, mainPoints);
                baseViewHolder.setGone(R.id.tv_keyword2, false);
            }
        } else {
            baseViewHolder.setGone(R.id.tv_keyword1, false);
            baseViewHolder.setGone(R.id.tv_keyword2, false);
        }

        // The signed-up count is the total minus the remaining; with 100 tasks and 30 remaining,
        // the row reads 已报名 70/100.
        baseViewHolder.setText(R.id.tv_user_num, "已报名 " + (bean.getTaskNum() - bean.getResidueNum()) + "/" + bean.getTaskNum());
    }
}
