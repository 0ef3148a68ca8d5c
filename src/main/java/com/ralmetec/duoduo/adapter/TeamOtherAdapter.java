/*
 * Binds a TeamBean to a row of view_holder_team_other, showing the same member fields as
 * TeamAdapter plus an inviter line built from the superior's nickname and phone. Two hint views
 * open bubble popups anchored to themselves. The total hint repeats the accumulated income, and
 * the month hint splits this month's income into an own-order part and a team-order part. Here the
 * team part is labelled as second-level partner commission. Because listeners are reset on each
 * bind, they always use the bean of the row that is currently shown.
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

public class TeamOtherAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    public TeamOtherAdapter() {
        // Inflates a different row layout from TeamAdapter, one that must contain the team_parent
        // view used below.
        super(R.layout.view_holder_team_other);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeamBean bean) {
        helper.setText(R.id.team_nickname, bean.getNickname())
                .setText(R.id.team_phone, bean.getPhone())
                .setText(R.id.partner_hint, bean.getLevelName())
                .setText(R.id.team_parent, "邀请人" + bean.getSupNickname() + "(" + bean.getSupPhone() + ")")
                .setText(R.id.team_time, "注册时间：" + DateUtils.formPreciseDate(bean.getCreateTime()))
                .setText(R.id.team_profit_total, NumUtil.fenToYuanString(bean.getAccumulatedIncome()))
                .setText(R.id.team_profit_curmonth, NumUtil.fenToYuanString(bean.getThisMonthEstimateIncome()));
        CircleImageView avatarView = helper.getView(R.id.team_avatar);
        // R.mipmap.icon_default_avatar is handed to GlideUtils as the default image for the
        // avatar.
        GlideUtils.loadImage(mContext, avatarView, bean.getAvatar(), R.mipmap.icon_default_avatar);
        // Every bind installs a new listener over the old one. The final captures of bean and
        // helper keep a recycled row from showing the previous item's figures.
        helper.getView(R.id.team_profit_total_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bubble is built on each click, so its text always reflects the bean bound at
                // that moment.
                BubbleLayout bubbleLayout = new BubbleLayout(mContext);
                bubbleLayout.setBubbleColor(Tools.getColor(R.color.colorF58200));
                bubbleLayout.setShadowColor(Color.GRAY);
                // The look length and width (10dp) and the corner radius (15dp) are converted to
                // pixels with Tools.dip2px.
                bubbleLayout.setLookLength(Tools.dip2px(10));
                bubbleLayout.setLookWidth(Tools.dip2px(10));
                bubbleLayout.setBubbleRadius(Tools.dip2px(15));
                // The parent is null because the view is passed to BubbleDialog through
                // addContentView instead of being attached here.
                View bubbleView = LayoutInflater.from(mContext).inflate(R.layout.dialog_profit_hint, null);
                TextView profitTextView = bubbleView.findViewById(R.id.profit_hint);
                profitTextView.setText("累计返佣" + NumUtil.fenToYuanString(bean.getAccumulatedIncome()) + "元");
                // The dialog anchors to the tapped hint view; setPosition and setOffsetY(-10)
                // place the bubble relative to it.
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
                // The own-order and team-order amounts are formatted separately and joined with
                // "+". The team part is labelled as second-level partner commission, unlike the
                // first-level label in TeamAdapter.
                profitTextView.setText("自购返佣" + NumUtil.fenToYuanString(bean.getThisMonthOwnOrderIncome()) +"元"
                        + "+二级合伙人返佣" + NumUtil.fenToYuanString(bean.getThisMonthTeamOrderIncome()) + "元");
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
