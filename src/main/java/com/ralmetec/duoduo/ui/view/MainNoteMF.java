package com.ralmetec.duoduo.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.ralmetec.duoduo.bean.NoteTextBean;

/**
 * Rows of the home page notice marquee: one line with the note's title per note.
 */
public class MainNoteMF extends MarqueeFactory<LinearLayout, NoteTextBean.ResultBean> {

    public MainNoteMF(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout generateMarqueeItemView(NoteTextBean.ResultBean data) {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(mContext);
        title.setText(data.getTitle());
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(13);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }
}
