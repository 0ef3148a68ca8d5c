/*
 * Renders task cards. A type-100 entry becomes a fixed prompt card with a local icon. Every other
 * task shows its name, remote icon, reward count, and either a progress label or a completion
 * label.
 */
package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.TaskBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskBean.TaskDetailsVoListBean, BaseViewHolder> {


    public TaskAdapter(int layoutResId, @Nullable List<TaskBean.TaskDetailsVoListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskBean.TaskDetailsVoListBean item) {

        // setVisible(false) hides the content and progress views while keeping their space in the
        // layout.
        if (item.getTaskType()==100){  //获取更多任务
            helper.setVisible(R.id.tv_task_contant,false);
            helper.setVisible(R.id.tv_task_num,false);
            helper.setText(R.id.task_name,"获取\n更多绿钻");
            helper.setImageResource(R.id.iv_task, R.mipmap.icon_get_more1);

        }else {
            // setGone with true makes these views visible again. Without it, a holder recycled
            // from a type-100 card would keep them hidden.
            helper.setGone(R.id.tv_task_contant,true);
            helper.setGone(R.id.tv_task_num,true);
            helper.setText(R.id.task_name,item.getTaskName())
                    .setText(R.id.tv_task_contant,"可获得"+(item.getArithmeticForce())+"绿钻");
            GlideUtils.loadImage(mContext,helper.getView(R.id.iv_task),item.getIconUrl());

            // Completion takes priority over type. An incomplete type 2 always shows "(0/1)", and
            // other types show their counts, so 2 of 5 needed gives "(2/5)"; both cases use the
            // base_2DA67D colour.
            if (item.isIsComplete()) {
                helper.setText(R.id.tv_task_num, "已完成");
                helper.setTextColor(R.id.tv_task_num, Tools.getColor(R.color.colorFE3E54));
            }else {
                if(item.getTaskType()==2){
                    helper.setText(R.id.tv_task_num, "(0/1)");
                    helper.setTextColor(R.id.tv_task_num, Tools.getColor(R.color.base_2DA67D));
                }else {
                    helper.setText(R.id.tv_task_num, "(" + item.getCompleteNum() + "/" + item.getNeedCompleteNum() + ")");
                    helper.setTextColor(R.id.tv_task_num, Tools.getColor(R.color.base_2DA67D));
                }
            }

        }

    }
}
