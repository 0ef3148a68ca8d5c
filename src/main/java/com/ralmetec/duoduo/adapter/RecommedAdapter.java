/*
 * Supplies one tag view per BannerBean to a FlowLayout. For each position it inflates
 * view_holder_history and fills its text_view from either the bean's title or its text, depending
 * on the type given at construction.
 */
package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.BannerBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class RecommedAdapter extends TagAdapter<BannerBean> {

    private Context mContext;
    private List<BannerBean> beanList;
    /**
     * Stays 0 when the two-argument constructor is used, so those tags show getText; only 1
     * selects getTitle.
     */
    private int type;

    public RecommedAdapter(Context context, List<BannerBean> list) {
        super(list);
        mContext = context;
        beanList = list;
    }

    public RecommedAdapter(Context context, List<BannerBean> list, int type) {
        super(list);
        mContext = context;
        beanList = list;
        this.type = type;
    }

    @Override
    public View getView(FlowLayout parent, int position, BannerBean bean) {
        // The view is inflated against the parent with attachToRoot false, so its layout params
        // apply and the FlowLayout adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_history, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        if (type == 1) {
            textView.setText(bean.getTitle());
        } else {
            textView.setText(bean.getText());
        }


        return view;
    }


}
