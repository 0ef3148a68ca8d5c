/*
 * Wires an InvitePosterActivity to its layout. The constructor looks up four views and stores them
 * in the activity's fields. It also attaches a debounced click listener to each of five clickable
 * views, and every listener forwards to the activity's single onViewClicked, which must tell them
 * apart by the view it receives. The clickable views are also kept in this object's own fields so
 * that unbind can later detach their listeners. The binding is one-shot: once unbind has cleared
 * the target, a second call throws.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class InvitePosterActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being bound; unbind sets this to null, and that null is what marks the binding
     * as cleared.
     */
    private InvitePosterActivity target;
    /**
     * Held only so unbind can remove the listener set on it; the four views below are kept the
     * same way.
     */
    private View userInvitationcodeView;
    private View shareMomentView;
    private View savePosterLayoutView;
    private View shareWechatView;
    private View copyShareurlView;

    @UiThread
    public InvitePosterActivity_ViewBinding(InvitePosterActivity target)
    {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window content; the activity's content view must already be set, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitePosterActivity_ViewBinding(final InvitePosterActivity target, View source)
    {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.inviteViewPager = Utils.findRequiredViewAsType(source, R.id.invite_view_pager, "field 'inviteViewPager'", ViewPager.class);
        // user_invitationcode is both a field and a click target, so it is found once as a plain
        // View, then cast to TextView for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.user_invitationcode, "field 'userInvitationcode' and method 'onViewClicked'");
        target.userInvitationcode = Utils.castView(view, R.id.user_invitationcode, "field 'userInvitationcode'", TextView.class);
        userInvitationcodeView = view;
        // The debouncing listener ignores clicks that follow an accepted one until it is
        // re-enabled on the main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.saveCheckBox = Utils.findRequiredViewAsType(source, R.id.save_check_box, "field 'saveCheckBox'", CheckBox.class);
        // This view and the next three are click targets only and get no field on the activity.
        view = Utils.findRequiredView(source, R.id.copy_shareurl, "method 'onViewClicked'");
        copyShareurlView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_poster_layout, "method 'onViewClicked'");
        savePosterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onViewClicked'");
        shareWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_moment, "method 'onViewClicked'");
        shareMomentView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        InvitePosterActivity target = this.target;
        // Reading and nulling target before anything else makes a second unbind fail here instead
        // of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.inviteViewPager = null;
        target.userInvitationcode = null;
        target.saveCheckBox = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it reachable.
        userInvitationcodeView.setOnClickListener(null);
        userInvitationcodeView = null;
        copyShareurlView.setOnClickListener(null);
        copyShareurlView = null;
        savePosterLayoutView.setOnClickListener(null);
        savePosterLayoutView = null;
        shareWechatView.setOnClickListener(null);
        shareWechatView = null;
        shareMomentView.setOnClickListener(null);
        shareMomentView = null;
    }
}
