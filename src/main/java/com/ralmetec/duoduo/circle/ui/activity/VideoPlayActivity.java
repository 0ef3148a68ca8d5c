/*
 * Plays one video in a PLVideoTextureView, launched through either startAct overload, which packs
 * a play path and an id into the Intent. initView reads them back, attaches a MediaController,
 * fits the video to the parent and starts playback. When the screen was launched from the task
 * flow with the matching id, it reports task 6 through TaskHelper. Playback is paused in onPause
 * and stopped in onDestroy.
 */
package com.ralmetec.duoduo.circle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.circle.utils.MediaController;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.ui.activity.NewTeachActivity;

public class VideoPlayActivity extends BaseActivity {


    /**
     * Read from the isFromTask extra in initView, and stays false when the overload without the
     * flag was used.
     */
    private boolean isFromTask = false;
    @BindView(R.id.video)
    PLVideoTextureView video;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * The first string is stored as the url extra, which initView plays. The second is stored as
     * videoId, which is only compared against a fixed id.
     */
    public static void startAct(Context context, String videoCover, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", videoCover);
        intent.putExtra("videoId", videoUrl);
        context.startActivity(intent);
    }

    public static void startAct(Context context, String videoCover, String videoUrl,boolean isFromTask) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("url", videoCover);
        intent.putExtra("videoId", videoUrl);
        intent.putExtra("isFromTask",isFromTask);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        initImmersionBarBlack();
        super.initView();
        String playUrl = getIntent().getStringExtra("url");
        String videoId = getIntent().getStringExtra("videoId");
        isFromTask = getIntent().getBooleanExtra("isFromTask",false);
        MediaController mediaController = new MediaController(this);
        video.setMediaController(mediaController);
        // The url extra becomes the play path, and start begins playback as soon as the view is
        // bound.
        video.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
        //设置播放地址
        video.setVideoPath(playUrl);
        video.start();
        //视频id
        if (videoId.equals("11111") && isFromTask) {
            // Entered only for the fixed id with isFromTask true, so a launch through the
            // two-string overload never completes task 6. The common success callback sets
            // NewTeachActivity.canShowDialog, and the amount callback does nothing.
            TaskHelper.getInstance().completeNewTask(this, 6, new TaskHelper.OnCompleteTask() {
                @Override
                public void onCompleteSuccess(int totalAmount) {

                }

                @Override
                public void onCommonCompleteSuccess() {
                    NewTeachActivity.canShowDialog = true;
                }
            });
        }
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        video.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        video.stopPlayback();
    }

}
