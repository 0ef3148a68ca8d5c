package com.ralmetec.duoduo.ui.view.likeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Like toggle: a tap flips the state, pops the icon and tells the OnLikeListener. setLiked only
 * shows a state and tells no one. The icon is a plain disc: red when liked, white when not.
 */
public class LikeButton extends AppCompatImageView implements View.OnClickListener {

    private static final int LIKED_COLOR = Color.parseColor("#FF2E4D");
    private static final int UNLIKED_COLOR = Color.WHITE;
    private final GradientDrawable icon = new GradientDrawable();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        super(context);
        init();
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        icon.setShape(GradientDrawable.OVAL);
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        icon.setSize(size, size);
        icon.setColor(UNLIKED_COLOR);
        setImageDrawable(icon);
        setOnClickListener(this);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        icon.setColor(liked ? LIKED_COLOR : UNLIKED_COLOR);
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (liked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(250).start();
        }
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }
}
