/*
 * Feeds past search keywords into a FlowLayout as tags. For each position, getView inflates a
 * fresh view_holder_history view with no reuse and fills its text_view with the entry's keyword.
 * The list goes to TagAdapter, which passes the matching entry in as t.
 */
package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.HistoryBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<HistoryBean> {
    private Context mContext;
    private List<HistoryBean> beanList;

    public SearchHistoryAdapter(Context context, List<HistoryBean> datas) {
        super(datas);
        mContext = context;
        this.beanList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, HistoryBean t) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_holder_history, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(t.getKeyWord());
        return view;
    }
}
