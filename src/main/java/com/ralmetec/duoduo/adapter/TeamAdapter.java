/*
 * Binds each TeamBean to one team-member row showing nickname, phone, level name, registration
 * time, accumulated income and this month's estimated income, with the avatar loaded through
 * GlideUtils. Two hint views in the row open a bubble popup anchored to the view that was tapped.
 * The total hint repeats the accumulated income, and the month hint lists this month's own-order
 * and team-order income. Listeners are rebuilt on every bind, so they read the bean of the row
 * that is on screen.
 */
package com.ralmetec.duoduo.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.TeamBean;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.Tools;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

public class TeamAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    /**
     * Every row inflates view_holder_team.
     */
    public TeamAdapter() {
        super(R.layout.view_holder_team);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamBean bean) {
        // The setText calls can be chained because each one returns the holder. Income fields pass
        // through NumUtil.fenToYuanString and the creation time through DateUtils.formPreciseDate
        // before they are shown.
        helper.setText(R.id.team_nickname, bean.getNickname())
                .setText(R.id.team_phone, bean.getPhone())
                .setText(R.id.partner_hint, bean.getLevelName())
                .setText(R.id.team_time, "注册时间：" + DateUtils.formPreciseDate(bean.getCreateTime()))
                .setText(R.id.team_profit_total, NumUtil.fenToYuanString(bean.getAccumulatedIncome()))
                .setText(R.id.team_profit_curmonth, NumUtil.fenToYuanString(bean.getThisMonthEstimateIncome()));
        CircleImageView avatarView = helper.getView(R.id.team_avatar);
        // R.mipmap.icon_default_avatar is handed to GlideUtils as the default image for the
        // avatar.
        GlideUtils.loadImage(mContext, avatarView, bean.getAvatar(), R.mipmap.icon_default_avatar);
        // Each bind sets a new listener that replaces the previous one. Because bean and helper
        // are captured as final, a recycled row shows the figures of its current item.
        helper.getView(R.id.team_profit_total_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bubble layout and its content are built anew on each click rather than
                // cached, so the text always matches the bound bean.
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Tools.getColor(R.color.colorF58200));
                bubbleLayout.setShadowColor(Color.GRAY);
                // Tools.dip2px turns the 10dp look length and width and the 15dp corner radius
                // into pixels for the current screen density.
                bubbleLayout.setLookLength(Tools.dip2px(10));
                bubbleLayout.setLookWidth(Tools.dip2px(10));
                bubbleLayout.setBubbleRadius(Tools.dip2px(15));
                // The view is inflated with a null parent because BubbleDialog takes it in through
                // addContentView.
                View bubbleView = LayoutInflater.from(mContext).inflate(R.layout.dialog_profit_hint, null);
                TextView profitTextView = bubbleView.findViewById(R.id.profit_hint);
                profitTextView.setText("累计返佣" + NumUtil.fenToYuanString(bean.getAccumulatedIncome()) + "元");
                // setClickedView anchors the dialog to the same hint view that received the click;
                // setPosition and setOffsetY(-10) place the bubble relative to it.
                new BubbleDialog(mContext)
                        .addContentView(bubbleView)
                        .setClickedView(helper.getView(R.id.team_profit_total_hint))
                        .setPosition(BubbleDialog.Position.BOTTOM, BubbleDialog.Position.TOP)
                        .setOffsetY(-10)
                        .setBubbleLayout(bubbleLayout)
                        .show();
            }
        });
        helper.getView(R.id.team_profit_curmonth_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Tools.getColor(R.color.colorF58200));
                bubbleLayout.setShadowColor(Color.GRAY);
                bubbleLayout.setLookLength(Tools.dip2px(10));
                bubbleLayout.setLookWidth(Tools.dip2px(10));
                bubbleLayout.setBubbleRadius(Tools.dip2px(15));
                View bubbleView = LayoutInflater.from(mContext).inflate(R.layout.dialog_profit_hint, null);
                TextView profitTextView = bubbleView.findViewById(R.id.profit_hint);
                // The two month figures are formatted separately and joined with "+", and the team
                // share is labelled as first-level partner commission.
                profitTextView.setText("自购返佣" + NumUtil.fenToYuanString(bean.getThisMonthOwnOrderIncome()) +"元"
                        + "+一级合伙人返佣" + NumUtil.fenToYuanString(bean.getThisMonthTeamOrderIncome()) + "元");
                new BubbleDialog(mContext)
                        .addContentView(bubbleView)
                        .setClickedView(helper.getView(R.id.team_profit_curmonth_hint))
                        .setPosition(BubbleDialog.Position.BOTTOM, BubbleDialog.Position.TOP)
                        .setOffsetY(-10)
                        .setBubbleLayout(bubbleLayout)
                        .show();
            }
        });
    }
}
