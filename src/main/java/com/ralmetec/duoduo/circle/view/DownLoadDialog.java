/*
 * Shows a centered dialog that reports either saving a batch of pictures or downloading one video,
 * then closes itself. newInstance stores a type plus a picture count or a video URL, and initView
 * picks the path from them. Type 1 moves the bar on a 400 ms timer per picture. Any other type
 * downloads the URL through DownLoadFileUtils and mirrors its progress. Both paths end by showing
 * the finish button and starting setBtnTimer, a countdown of about three seconds that dismisses
 * the dialog. onPause cancels both timers, and nothing restarts them.
 */
package com.ralmetec.duoduo.circle.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.DownLoadFileUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.io.File;

public class DownLoadDialog extends BaseDialogFragment {
    @BindView(R.id.pb_download)
    ProgressBar pbDownload;
    @BindView(R.id.download_finish)
    Button downloadFinish;

    /**
     * timer drives the picture progress and timer1 the closing countdown; both are cancelled in
     * onPause.
     */
    private CountDownTimer timer;
    private CountDownTimer timer1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Called only when a video download succeeds, never on the picture path.
     */
    private DownloadSuccessListener downloadSuccessListener;

    /**
     * Picture variant: size is the number of pictures and sets both the timer length and the count
     * shown.
     */
    public static DownLoadDialog newInstance(int type, int size) {
        Bundle bundle = new Bundle();
        DownLoadDialog dialog = new DownLoadDialog();
        bundle.putInt("type", type);
        bundle.putInt("picSize", size);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Video variant: no picture count is stored, so picSize reads as 0 in initView.
     */
    public static DownLoadDialog newInstance(int type, String downloadVideo) {
        Bundle bundle = new Bundle();
        DownLoadDialog dialog = new DownLoadDialog();
        bundle.putInt("type", type);
        bundle.putString("video", downloadVideo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView() {
        // Missing keys read as 0 or null, so a video URL is expected for any type other than 1.
        // For example, type 1 with size 5 starts a 2000 ms timer ticking every 400 ms.
        int type = getArguments().getInt("type");
        int size = getArguments().getInt("picSize");
        String video = getArguments().getString("video");
        if (type == 1) {
            setDownloadTimer(size * 400, size);
        } else {
            downLoadVideo(video);
        }
    }

    /**
     * The saved name keeps only the extension of the URL's last segment. For example,
     * ".../v/clip.mp4" gives ".mp4" and a name of the fixed prefix, the current millis and ".mp4".
     * A last segment with no dot gives no extension.
     */
    private void downLoadVideo(String downloadUrl) {
        // INVISIBLE rather than GONE keeps the count's space in the layout, although the count is
        // only meaningful for pictures.
        tvNum.setVisibility(View.INVISIBLE);

        // 根据时间戳创建文件名
        String lastSegment = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        String extension = lastSegment.contains(".") ? lastSegment.substring(lastSegment.lastIndexOf(".")) : "";
        String localPath = DownLoadFileUtils.customLocalStoragePath("tuoluoduoduo");
        String fileName = "tldd_" + System.currentTimeMillis() + extension;
        DownLoadFileUtils.downloadFile(getContext(), downloadUrl, localPath, fileName,
                new DownLoadFileUtils.DownLoadCallBack() {
                    @Override

                    public void onStart() {

                    }

                    @Override
                    public void downloadProgress(final int progress) {
                        // Progress is posted to the UI thread through the activity. If the dialog
                        // is no longer attached to an activity, it is dismissed instead.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pbDownload.setProgress(progress);
                                }
                            });
                        } else {
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // An error only shows a toast: the finish button stays hidden, no
                        // countdown starts, and the bar stays where it stopped.
                        ToastUtil.showToast("视频下载出错");
                    }

                    @Override
                    public void onFinish(String localPath) {

                    }

                    @Override
                    public void onSuccess(String localPath) {
                        // Stops before touching views if the fragment lost its activity or view
                        // while the download ran.
                        if (getActivity() == null || getView() == null) {
                            return;
                        }
                        downloadFinish.setVisibility(View.VISIBLE);
                        pbDownload.setProgress(100);
                        ToastUtil.showToast("视频保存成功");

                        // 最后通知图库更新
                        File file = new File(localPath);
                        // Builds a media-scanner broadcast for the saved file so it appears in the
                        // gallery. The listener is told before the broadcast is sent.
                        Uri uri = Uri.fromFile(file);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);

                        if (downloadSuccessListener != null) {
                            downloadSuccessListener.onDownloadSuccessListener();
                        }
                        getActivity().sendBroadcast(intent);
                        setBtnTimer();
                    }
                }
        );
    }

    public void setDownloadSuccessListener(DownloadSuccessListener downloadSuccessListener) {
        this.downloadSuccessListener = downloadSuccessListener;
    }

    /**
     * Each 400 ms tick adds 1 to the count and 100 / size to the bar using integer division. With
     * size 3 the bar goes 33, 66, 99, and onFinish then forces 100. With more than 100 pictures
     * the step is 0, so the bar stays empty until onFinish. A size of 0 gives a 0 ms timer, which
     * finishes without ticking and shows 0/0.
     */
    private void setDownloadTimer(int time, int size) {
        timer = new CountDownTimer(time, 400) {
            int num = 0;
            int progress = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                // num and progress belong to this timer instance, so each new timer starts from
                // zero; the update is posted to run on the UI thread.
                tvNum.post(new Runnable() {
                    @Override
                    public void run() {
                        num++;
                        progress = progress + 100 / size;
                        pbDownload.setProgress(progress);
                        tvNum.setText("已下载" + num + "/" + size);
                    }
                });
            }

            @Override
            public void onFinish() {
                // Sets the final count and 100% regardless of how many ticks actually ran.
                downloadFinish.setVisibility(View.VISIBLE);
                pbDownload.setProgress(100);
                tvNum.setText("已下载" + size + "/" + size);
                ToastUtil.showToast("图片保存成功");
                setBtnTimer();
            }
        };
        timer.start();
    }

    /**
     * Runs 3200 ms in 1 s steps. s is truncated, so ticks near 3200, 2200 and 1200 ms remaining
     * show 3, 2 and 1; the extra 200 ms makes the first label read 3. onFinish shows 0 and
     * dismisses.
     */
    private void setBtnTimer() {
        timer1 = new CountDownTimer(3200, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                final int s = (int) (millisUntilFinished / 1000);
                downloadFinish.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadFinish.setText("下载完成" + "(" + s + "S)");
                    }
                });
            }

            @Override
            public void onFinish() {
                downloadFinish.setText("下载完成(0S)");
                dismissAllowingStateLoss();
            }
        };
        timer1.start();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_download;
    }

    /**
     * Drops the title bar, makes the window background transparent and allows closing by touching
     * outside.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * A dialog paused mid-progress or mid-countdown neither completes its bar nor closes itself on
     * resume, because no timer is restarted.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
        if (timer1 != null) {
            timer1.cancel();
        }
    }

    /**
     * Centers the window at 80% of the screen width, multiplying before dividing; for example,
     * 1080 px gives 864 px.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = Tools.getScreenWidth() * 8 / 10;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Lets the user close the dialog before the countdown ends.
     */
    @OnClick(R.id.download_finish)
    public void onViewClicked() {
        dismissAllowingStateLoss();
    }

    //下载完成回调
    public interface DownloadSuccessListener {
        /**
         * Invoked on video success after the finish button and 100% are shown, and before the
         * gallery broadcast.
         */
        public void onDownloadSuccessListener();
    }
}
