/*
 * Shows a list of BannerBean entries as a two-row horizontal grid of menu icons and decides what a
 * tap on one does. newInstance stores the list in the arguments bundle, initView reads it back to
 * build the adapter, and onResume redraws the grid each time the fragment returns. A tapped entry
 * either opens a dialog with its nested icon list or is passed to BannerClickHelper.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.recycler.GridDecoration;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.MenuAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.ui.dialog.MuiltMenuDialog;
import com.ralmetec.duoduo.util.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IconFragment extends BaseFragment {


    @BindView(R.id.rv_main_tab)
    RecyclerView rvMainTab;

    private ArrayList<BannerBean> data;
    private MenuAdapter menuAdapter;

    public static IconFragment newInstance(List<BannerBean> data) {
        Bundle args = new Bundle();
        IconFragment fragment = new IconFragment();
        // The list is cast to Serializable, so the caller must pass a serializable List such as
        // ArrayList; initView later reads it back as an ArrayList.
        args.putSerializable("data", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_icon;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips the refresh while no list has been read from the arguments.
        if (data != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        // Assumes the fragment was created through newInstance; without arguments this line throws
        // NullPointerException.
        data = (ArrayList<BannerBean>) getArguments().getSerializable("data");
        // Horizontal two-row grid that does not scroll on its own
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // With two spans in horizontal orientation each column holds two items. Positions 0 and 1
        // fill the first column top and bottom, 2 and 3 the next, and so on.
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        rvMainTab.setLayoutManager(gridLayoutManager);
        menuAdapter = new MenuAdapter(R.layout.item_main_tab, data);
        rvMainTab.addItemDecoration(new GridDecoration(Tools.dip2px(0), Tools.dip2px(7)));
        rvMainTab.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerBean banner = menuAdapter.getData().get(position);
                // The entry is changed in place in the adapter's list before it is used, so the
                // value 6 stays on it for later taps too.
                banner.setExtent(6);
                // Collection entries open MuiltMenuDialog with their icon list and title. Any
                // other entry goes to BannerClickHelper, which requires the host activity to be a
                // BaseActivity or the cast throws ClassCastException.
                if (!banner.isCollection()) {
                    BannerClickHelper.bannerClick((BaseActivity) getActivity(), banner);
                } else {
                    MuiltMenuDialog.newInstance(banner.getIconListVo(),banner.getTitle()).show(getFragmentManager(), "icon");
                }
            }
        });
    }
}
