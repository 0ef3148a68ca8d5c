/*
 * Lists coupons in a plain list view, each row showing the discount, the valid date range and a
 * get button. Rows reuse their views through a holder kept in the view's tag. A tap on the get
 * button reports the row position to the callback given at construction, leaving the lookup and
 * any request to the caller.
 */
package com.ralmetec.duoduo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.CouponJDBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;

import java.util.List;

public class CouponJDAdapter extends BaseAdapter {
    private Context mContext;
    private List<CouponJDBean> beanList;
    private TicketGetCallBack ticketGetCallBack;

    public CouponJDAdapter(Context context, List<CouponJDBean> beanList, TicketGetCallBack ticketGetCallBack) {
        this.mContext = context;
        this.beanList = beanList;
        this.ticketGetCallBack = ticketGetCallBack;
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
        // The position doubles as the id, so an id follows the row slot rather than the coupon
        // when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view has its three text views looked up once and stored as the tag; a recycled
        // view reads them back instead of searching again.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_holder_coupon, parent, false);
            holder = new ViewHolder();
            holder.discount_ticket = (TextView) convertView.findViewById(R.id.discount_ticket);
            holder.discount_ticket_time = (TextView) convertView.findViewById(R.id.discount_ticket_time);
            holder.discount_ticket_get = (TextView) convertView.findViewById(R.id.discount_ticket_get);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CouponJDBean bean = beanList.get(position);
        holder.discount_ticket.setText(NumUtil.fenToYuanString0(bean.getDiscount()));
        // The range runs from getStartTime to useEndTime, each formatted by DateUtils.formDate and
        // joined with "~".
        holder.discount_ticket_time.setText(DateUtils.formDate(bean.getGetStartTime()) + "~" + DateUtils.formDate(bean.getUseEndTime()));

        // The listener is replaced on every call, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.discount_ticket_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ticketGetCallBack.onCallBack(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView discount_ticket, discount_ticket_time, discount_ticket_get;
    }

    public interface TicketGetCallBack {
        void onCallBack(int positon);
    }
}
