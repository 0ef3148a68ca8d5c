/*
 * Shows the beginner tutorial screen. initView reads the isFormTask extra, asks for storage
 * permissions and fetches the course data. On success, the course data is stored, the banner image
 * is loaded and two CourseFragment tabs are built in a ViewPager. The play, save and share buttons
 * all read courseData and do nothing until that fetch has succeeded. The static canShowDialog flag
 * lets other code ask for a CompleteTaskDialog, which is shown once on this activity's next
 * resume.
 */
package com.ralmetec.duoduo.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.RebateTabPagerAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.NewTeachBean;
import com.ralmetec.duoduo.circle.ui.activity.VideoPlayActivity;
import com.ralmetec.duoduo.circle.view.DownLoadDialog;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.CompleteTaskDialog;
import com.ralmetec.duoduo.ui.dialog.ShareVideoDialog;
import com.ralmetec.duoduo.ui.fragment.CourseFragment;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewTeachActivity extends BaseActivity {
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.rebate_banner_view)
    ImageView rebateBannerView;
    @BindView(R.id.teach_tab_layout)
    TabLayout teachTabLayout;
    @BindView(R.id.teach_view_pager)
    ViewPager teachViewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Holds the two tab pages, rebuilt on each successful fetch.
     */
    private List<Fragment> fragmentList;
    /**
     * Null until getData succeeds; onViewClicked relies on this to ignore taps before then.
     */
    private NewTeachBean courseData;



    /**
     * Base of the share link; the course's video id is appended to it in onViewClicked.
     */
    public String webUrl = API.SHARE_VIDEO;

    /**
     * Passed to every CourseFragment and to VideoPlayActivity.
     */
    private boolean isFormTask = false;

    /**
     * Static, so it is shared by all instances and can be set without a reference to this
     * activity. It is cleared in onResume right after the dialog is shown.
     */
    public static boolean canShowDialog = false;

    /**
     * The extra key "isFormTask" must match the one read in initView. When the extra is absent,
     * initView reads it as false.
     */
    public static void startAct(Context context, boolean isFormTask) {
        Intent intent = new Intent(context, NewTeachActivity.class);
        intent.putExtra("isFormTask", isFormTask);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        isFormTask = getIntent().getBooleanExtra("isFormTask", false);

        // Requests read and write storage. The grant callback is empty, so the screen goes on to
        // getData whatever the user chooses; the interceptor is given the storage description
        // string.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {

                    }
                });
        titleTextView.setText("新手教程");
        getData();
    }

    private void getData() {
        RequestUtils.basePostRequest(new HashMap<>(), API.GET_COURSE, this, NewTeachBean.class, new ResponseBeanListener<NewTeachBean>() {
            @Override
            public void onSuccess(NewTeachBean d, String msg) {
                courseData = d;
                // Loads the course image into the banner with a corner radius of 10.
                GlideUtils.loadRoundCornerImage(NewTeachActivity.this,rebateBannerView,d.getImageUrl(),10);
                initList(d);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Builds page types 1 and 2 from the same course data. setupWithViewPager creates the tabs
     * from the adapter, so getTabAt(0) and getTabAt(1) return tabs only after that call. Each tab
     * is then given the tab_item custom view with its own title and icon.
     */
    private void initList(NewTeachBean data) {
        fragmentList = new ArrayList<>();
        fragmentList.add(CourseFragment.newInstance(data, 1, isFormTask));
        fragmentList.add(CourseFragment.newInstance(data, 2, isFormTask));
        // Equals 2 here, so neither page is destroyed when the user swipes between them.
        teachViewPager.setOffscreenPageLimit(fragmentList.size());
        RebateTabPagerAdapter copyPagerAdapter = new RebateTabPagerAdapter(getSupportFragmentManager(), fragmentList);
        teachViewPager.setAdapter(copyPagerAdapter);
        teachTabLayout.setupWithViewPager(teachViewPager);
        teachViewPager.setCurrentItem(0);

        TabLayout.Tab one = teachTabLayout.getTabAt(0);
        one.setCustomView(R.layout.tab_item);
        // Marks the first tab's text and icon selected by hand, so their selected-state look shows
        // from the start; the second tab is left unselected.
        one.getCustomView().findViewById(R.id.tab_text).setSelected(true);
        one.getCustomView().findViewById(R.id.tab_img).setSelected(true);
        TextView tvTitle = (TextView) one.getCustomView().findViewById(R.id.tab_text);
        ImageView img = (ImageView) one.getCustomView().findViewById(R.id.tab_img);
        tvTitle.setText("新手攻略");
        img.setImageResource(R.drawable.tab_teach_new);

        TabLayout.Tab two = teachTabLayout.getTabAt(1);
        two.setCustomView(R.layout.tab_item);
        TextView tvTitle2 = (TextView) two.getCustomView().findViewById(R.id.tab_text);
        ImageView img2 = (ImageView) two.getCustomView().findViewById(R.id.tab_img);
        tvTitle2.setText("省赚小技巧");
        img2.setImageResource(R.drawable.tab_teach_money);


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canShowDialog) {
            // Shows the dialog with the fixed argument "0.2".
            CompleteTaskDialog.newInstance("0.2").show(getSupportFragmentManager(),"task");
           // Clearing the flag means the dialog appears only once for each time the flag is set.
           canShowDialog = false;
        }
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_new_teach;
    }

    @OnClick({R.id.iv_play, R.id.tv_save, R.id.tv_share})
    public void onViewClicked(View view) {
        // Ignores all three buttons until the course data has loaded.
        if (courseData == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_play:
                VideoPlayActivity.startAct(this,courseData.getVideoUrl(),courseData.getNewUserVideoId(),isFormTask);
                break;
            case R.id.tv_save:
                // Passes mode 2 and the video URL to the download dialog.
                DownLoadDialog.newInstance(2,courseData.getVideoUrl()).show(getSupportFragmentManager(), "download");
                break;
            case R.id.tv_share:
                // The share link is webUrl followed by the video id, and it is sent with the cover
                // image, the video name and mode 1.
                ShareVideoDialog.newInstance( webUrl+ courseData.getNewUserVideoId(),courseData.getImageUrl(),courseData.getVideoName(),1).show(getSupportFragmentManager(),"share");
                break;
        }
    }
}
