/*
 * Binds a list of TutorBean entries into a ListView-style BaseAdapter, one row per bean showing an
 * image loaded from the bean's URL, its name, and a save control. getView inflates
 * view_holder_tutor only when no recycled row is offered, and caches the three child views in a
 * ViewHolder stored as the row's tag so later binds skip the findViewById lookups. The list passed
 * to the constructor is held by reference, so count and items follow whatever that list holds.
 */
package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.TutorBean;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.List;

public class TutorAdapter extends BaseAdapter {

    private List<TutorBean> beanList;
    private Context mContext;

    public TutorAdapter(Context context,List<TutorBean> list){
        mContext = context;
        beanList = list;
    }
    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a bean if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_holder_tutor,parent,false);
            holder = new ViewHolder();
            holder.qrcode_img = convertView.findViewById(R.id.qrcode_img);
            holder.tutor_save = convertView.findViewById(R.id.tutor_save);
            holder.tutor_name = convertView.findViewById(R.id.tutor_name);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        TutorBean tutorBean = beanList.get(position);

        GlideUtils.loadImage(mContext,holder.qrcode_img,tutorBean.getUrl(),R.drawable.round_gary_5);

        holder.tutor_name.setText(tutorBean.getName());

        // A fresh listener is set on every bind because a recycled row would otherwise keep the
        // listener holding the previous bean's URL.
        holder.tutor_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("开始下载");
                GlideUtils.loadImgSaveLocal(mContext,tutorBean.getUrl());
            }
        });

        return convertView;
    }

    private class ViewHolder{
        ImageView qrcode_img;
        TextView tutor_save;
        TextView tutor_name;
    }
}
