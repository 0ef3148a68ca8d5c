/*
 * Shows money-making course videos as rows with a rounded-corner cover and a name, plus three tap
 * targets set on each bind. Save opens a download dialog for the video URL. Share opens a share
 * dialog whose link is webUrl followed by the course id. A tap on the row starts video playback,
 * passing along whether the list was opened from a task.
 */
package com.ralmetec.duoduo.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.NewTeachBean;
import com.ralmetec.duoduo.circle.ui.activity.VideoPlayActivity;
import com.ralmetec.duoduo.circle.view.DownLoadDialog;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.ShareVideoDialog;
import com.ralmetec.duoduo.util.GlideUtils;

import java.util.List;

public class CourseMoneyAdapter extends BaseQuickAdapter<NewTeachBean.MakeMoneyCourseListBean,
        BaseViewHolder> {

    private FragmentManager fragmentManager;
    /**
     * Public and read at tap time, so a caller may change the share link prefix and later taps use
     * the new value.
     */
    public String webUrl = API.SHARE_VIDEO;
    /**
     * Set only by the constructor and passed unchanged to the playback screen.
     */
    private boolean isFromTask = false;

    public CourseMoneyAdapter(int layoutResId, @Nullable List<NewTeachBean.MakeMoneyCourseListBean> data,
                              FragmentManager fragmentManager, boolean isFromTask) {
        super(layoutResId, data);

        this.fragmentManager = fragmentManager;
        this.isFromTask = isFromTask;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewTeachBean.MakeMoneyCourseListBean item) {
        GlideUtils.loadRoundCornerImage(mContext, (ImageView) helper.getView(R.id.iv_pic),
                item.getImageUrl(), 10);
        helper.setText(R.id.tv_name, item.getVideoName());
        // Listeners are set again on every bind and capture the bound item, so a recycled row acts
        // on the course it now shows.
        helper.getView(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownLoadDialog.newInstance(2, item.getVideoUrl()).show(fragmentManager, "download");

            }
        });
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareVideoDialog.newInstance(webUrl + item.getId(), item.getImageUrl(),
                        item.getVideoName(), 1).show(fragmentManager, "share");
            }
        });

        helper.getView(R.id.rl_item_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayActivity.startAct(mContext, item.getVideoUrl(), item.getId(), isFromTask);
            }
        });
    }
}
