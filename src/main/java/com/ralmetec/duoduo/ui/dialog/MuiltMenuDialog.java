/*
 * Shows a cancelable, centered menu of BannerBean entries in a two-row grid that scrolls
 * horizontally under a title. A small indicator slides along a track to mirror the scroll
 * position. newInstance packs the list and title into the arguments, onCreate unpacks them, and
 * initView then builds the grid, attaches the scroll listener and hides the track when there are
 * six or fewer entries. Tapping an entry hands it to BannerClickHelper together with the host
 * activity.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.MenuAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.util.Tools;

import java.io.Serializable;
import java.util.List;

public class MuiltMenuDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView rebateTitle;
    @BindView(R.id.rv_main_tab)
    RecyclerView rvMainTab;
    @BindView(R.id.main_line)
    View mIndicatorView;
    @BindView(R.id.parent_layout)
    RelativeLayout mIndicatorLayout;
    /**
     * Filled in onCreate before initView uses it, and it must be non-null because initView calls
     * size() on it.
     */
    private List<BannerBean> iconListVo;
    private String title;

    public static MuiltMenuDialog newInstance(List<BannerBean> iconList, String title) {
        Bundle args = new Bundle();
        MuiltMenuDialog fragment = new MuiltMenuDialog();
        // The cast requires the passed List implementation to be Serializable, such as an
        // ArrayList; otherwise it throws ClassCastException.
        args.putSerializable("iconList", (Serializable) iconList);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        setCancelable(true);
        // An unchecked cast back to the list type that newInstance stored.
        iconListVo = (List<BannerBean>) getArguments().getSerializable("iconList");
        title = getArguments().getString("title");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 80% of the screen width, as in the other dialogs: a width of 1080 gives 864.
        lp.width = Tools.getScreenWidth()* 8 / 10;

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_muilt_menu;
    }

    @Override
    protected void initView() {

        // The listener only moves the indicator, and it is attached before the adapter is set.
        setSvScroll();
        //设置弹窗标题
        rebateTitle.setText(title);
        //不超过6个时不显示滚动条
        if (iconListVo.size() <= 6) {
            // With six or fewer entries the whole indicator track is removed from layout, so five
            // entries hide it and seven keep it.
            mIndicatorLayout.setVisibility(View.GONE);
        }
        // Two spans in horizontal orientation give two rows, and items fill each two-cell column
        // top to bottom before moving right.
        GridLayoutManager linearManager = new GridLayoutManager(getContext(), 2);
        linearManager.setOrientation(RecyclerView.HORIZONTAL);
        rvMainTab.setLayoutManager(linearManager);
        MenuAdapter adapter = new MenuAdapter(R.layout.item_main_tab, iconListVo,1);
        rvMainTab.setAdapter(adapter);
        // The click handler casts getActivity() to BaseActivity, so the dialog has to be shown
        // from such an activity; position indexes iconListVo directly because the adapter was
        // built from that same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                BannerClickHelper.bannerClick((BaseActivity) getActivity(), iconListVo.get(position));
            }
        });
    }

    /**
     * 设置水平滚动条
     */
    private void setSvScroll() {
        // The indicator offset is recomputed from the current scroll values on every event rather
        // than by adding up dx, so it stays correct after any sequence of scrolls.
        rvMainTab.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollXDistance = recyclerView.computeHorizontalScrollExtent(); //当前RecyclerView的宽度
                int scrollXRange = recyclerView.computeHorizontalScrollRange(); //整体的总宽度，注意是整体
                int scrollXOffset = recyclerView.computeHorizontalScrollOffset(); //当前滚动的位置

                //可滚动的百分比：scrollXOffset /(scrollXRange - scrollXDistance)
                float scrollWidth = (float) scrollXOffset / ((float) (scrollXRange - scrollXDistance));

                //可移动的距离：mIndicatorLayout.getWidth() - mIndicatorView.getWidth()
                float p = scrollWidth * (mIndicatorLayout.getWidth() - mIndicatorView.getWidth());
                // For example, offset 300, range 1200 and extent 600 give 300/600 = 0.5; with a
                // 200 px track and a 40 px indicator it moves 0.5*160 = 80 px, so fraction 0 sits
                // at the left end and 1 at the right end.
                mIndicatorView.setTranslationX(p);
            }
        });
    }
}
