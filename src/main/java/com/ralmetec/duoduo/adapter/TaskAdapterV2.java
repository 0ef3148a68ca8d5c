/*
 * Renders task rows whose visible parts depend on task type and completion. Name, reward text and
 * icon are bound first. Then the progress count, status label, arrow and new marker are set in
 * turn, and for types 2 and 9 later steps override what earlier ones wrote. Every bind sets each
 * of these views again, so recycled holders do not carry state from a previous task.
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

public class TaskAdapterV2 extends BaseQuickAdapter<TaskBean.TaskDetailsVoListBean, BaseViewHolder> {

    public TaskAdapterV2(int layoutResId, @Nullable List<TaskBean.TaskDetailsVoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TaskBean.TaskDetailsVoListBean item) {
        helper.setText(R.id.tv_task_name,item.getTaskName())
                .setText(R.id.tv_task_content,"可获得"+(item.getArithmeticForce())+"绿钻");
        GlideUtils.loadImage(mContext,helper.getView(R.id.iv_task_icon),item.getIconUrl2());
        // The status line is made visible for completed tasks and, further down, for types 2 and
        // 9, which overwrite its text.
        if(item.isIsComplete())
        {
            helper.setVisible(R.id.tv_task_status,true);
            helper.setText(R.id.tv_task_status," 已完成");
        }else {
            helper.setVisible(R.id.tv_task_status,false);
        }
        // The count text is set for every type, so 1 of 3 gives "(1/3)". Types 8, 2 and 9 then
        // hide this view, though its space stays in the layout.
        if(item.getTaskType()==2){
            helper.setText(R.id.tv_task_num, "(0/1)");
            helper.setTextColor(R.id.tv_task_num, Tools.getColor(R.color.base_2DA67D));
        }else {
            helper.setText(R.id.tv_task_num, "(" + item.getCompleteNum() + "/" + item.getNeedCompleteNum() + ")");
            helper.setTextColor(R.id.tv_task_num, Tools.getColor(R.color.base_2DA67D));
        }
        if(item.getTaskType()==8||item.getTaskType()==2|| item.getTaskType()==9)
        {
            helper.setVisible(R.id.tv_task_num,false);
        }else {
            helper.setVisible(R.id.tv_task_num,true);
        }
        // Types 2 and 9 always show the status label, with text chosen by completion. Types 1 and
        // 7 show the arrow, and all other types except 2 and 9 hide it.
        if(item.getTaskType()==2||item.getTaskType()==9)
        {
            helper.setVisible(R.id.tv_task_status,true);
            if(item.isIsComplete()){
                helper.setText(R.id.tv_task_status,"已完成");
            }else {
                helper.setText(R.id.tv_task_status,"未签到");
            }
        }
        else if(item.getTaskType()==1||item.getTaskType()==7)
        {
            helper.setVisible(R.id.iv_arrow,true);
        }else{
            helper.setVisible(R.id.iv_arrow,false);
        }

        // Type 9 replaces the reward text with its own wording plus the reward count. Its arrow
        // shows only while the task is incomplete, and it is the only type that shows the new
        // marker. For every other type, setGone with false removes the marker from the layout.
        if(item.getTaskType()==9)
        {
            helper.setText(R.id.tv_task_content,"连续观看2分钟可获得"+(item.getArithmeticForce())+"绿钻");
            if (item.isIsComplete()) {
                helper.setText(R.id.tv_task_status,"已完成");
                helper.setVisible(R.id.iv_arrow,false);
            }else {
                helper.setText(R.id.tv_task_status, "未完成");
                helper.setVisible(R.id.iv_arrow,true);
            }
            helper.setGone(R.id.task_new,true);
        }else {
            helper.setGone(R.id.task_new,false);
        }
    }
}
