/*
 * Shows one list of course videos inside a RecyclerView, picking the new-user list or the
 * make-money list from a NewTeachBean by the type argument. newInstance packs the bean, type and
 * isFormTask flag into the arguments bundle, and initView reads them back before building the
 * list. Each branch makes its own adapter and gives it an empty view that reads "暂无视频" on a white
 * background.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.CourseMoneyAdapter;
import com.ralmetec.duoduo.adapter.CourseNewAdapter;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.NewTeachBean;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;

public class CourseFragment extends BaseFragment {


    @BindView(R.id.rv_course)
    RecyclerView rvCourse;

    /**
     * 1 selects the new-user course list; any other value selects the make-money course list.
     */
    private int type;
    private NewTeachBean bean;
    private CourseNewAdapter newAdapter;
    private CourseMoneyAdapter moneyAdapter;
    private boolean isFormTask = false;


    /**
     * The only shown way to fill the arguments that initView reads without checks. Building the
     * fragment any other way leaves getArguments() null at initView.
     */
    public static CourseFragment newInstance(NewTeachBean bean, int type, boolean isFormTask) {

        Bundle bundle = new Bundle();
        CourseFragment fragment = new CourseFragment();
        bundle.putParcelable("newBean", bean);
        bundle.putInt("type", type);
        bundle.putBoolean("isFormTask", isFormTask);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initView() {
        super.initView();
        // The bean must have been put under "newBean"; initRv calls its getters at once, so a
        // missing bean fails there.
        type = getArguments().getInt("type");
        bean = getArguments().getParcelable("newBean");
        isFormTask = getArguments().getBoolean("isFormTask");
        initRv(bean);
    }

    /**
     * Both lists are read from the bean up front, but only the one matching type reaches an
     * adapter. For example, type 1 shows getNewUserCourseList(), while type 0 or 2 shows
     * getMakeMoneyCourseList().
     */
    private void initRv(NewTeachBean bean) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        List<NewTeachBean.NewUserCourseListBean> newUserCourseList = bean.getNewUserCourseList();
        List<NewTeachBean.MakeMoneyCourseListBean> makeMoneyCourseList = bean.getMakeMoneyCourseList();
        rvCourse.setLayoutManager(manager);
        if (type == 1) {
            newAdapter = new CourseNewAdapter(R.layout.item_course_video, newUserCourseList, getFragmentManager(), isFormTask);
            // Inflated with no parent and handed to the adapter, which shows it when the chosen
            // list has no items.
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            LinearLayout rootLayout = emptyView.findViewById(R.id.root_layout);
            rootLayout.setBackgroundColor(Tools.getColor(R.color.white));
            emptyText.setText("暂无视频");
            newAdapter.setEmptyView(emptyView);
            rvCourse.setAdapter(newAdapter);
        } else {
            // Both adapters get the same item layout, fragment manager and isFormTask flag; only
            // the data list and adapter class differ.
            moneyAdapter = new CourseMoneyAdapter(R.layout.item_course_video, makeMoneyCourseList, getFragmentManager(), isFormTask);
            rvCourse.setAdapter(moneyAdapter);
            View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
            TextView emptyText = emptyView.findViewById(R.id.empty_text);
            LinearLayout rootLayout = emptyView.findViewById(R.id.root_layout);
            rootLayout.setBackgroundColor(Tools.getColor(R.color.white));
            emptyText.setText("暂无视频");
            moneyAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void initImmersionBar() {
    }


}
