/*
 * A video-player control overlay that sits over each short video and shows a linked product, a
 * like count, a favorite toggle and share actions. Each constructor inflates the layout, wires
 * every clickable view to onClick and requests a scrolling list of user entries. The player hands
 * in its ControlWrapper through attach, and the host passes the current VideoBean and a
 * FragmentManager through setData. onClick, setLike, onCollect and onUnCollect all read that
 * cached bean, and the dialogs need the FragmentManager, so setData must run before any of them.
 * The player reports playback changes through onPlayStateChanged, which toggles the thumbnail and
 * play button.
 */
package com.ralmetec.duoduo.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lmx.library.widget.ClearScreenLayout;
import com.lmx.library.widget.SlideDirection;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.UserBehaviorAdapter;
import com.ralmetec.duoduo.bean.TikTokUserBehaviorBean;
import com.ralmetec.duoduo.bean.VideoBean;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.circle.view.DownLoadDialog;
import com.ralmetec.duoduo.event.CollectVideoEvent;
import com.ralmetec.duoduo.event.VideoCloseEvent;
import com.ralmetec.duoduo.helper.CollectHelper;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.dialog.ShareVideoDialog;
import com.ralmetec.duoduo.ui.view.likeview.LikeButton;
import com.ralmetec.duoduo.ui.view.likeview.OnLikeListener;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TikTokView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Supplied by attach. The tap handler on rl_out calls togglePlay on it, so attach must run
     * before that layer can be tapped.
     */
    private ControlWrapper mControlWrapper;
    private ImageView thumb;
    private LikeButton likeButton;
    private ImageView mPlayBtn;
    private ClearScreenLayout csl_out;
    private TextView tv_like_num;
    private TextView tv_collection;
    private TextView tv_download;
    private TextView tv_copy;
    private TextView tv_share;
    private AutoPollRecyclerView rv_people;
    private RelativeLayout rl_out;

    private ImageView iv_good_pic;
    private TextView tv_good_name;
    /**
     * 卷后
     **/
    private TextView tv_juan_hou_price;
    private TextView goods_ticket;
    private TextView detail_share_profit;
    private TextView detail_buy_discount;

    /**
     * Current item, set only by setData. The click, like and favorite handlers read it and update
     * its like count and favorite flag in place.
     */
    private VideoBean data;
    private ImageView iv_collect_pic;
    /**
     * Touch-down position in view pixels, recorded on ACTION_DOWN and compared on ACTION_UP to
     * tell a tap from a drag.
     */
    private int mStartX;
    private int mStartY;
    /**
     * Platform touch slop in pixels for this context. Movement below it on both axes counts as a
     * tap.
     */
    private int mScaledTouchSlop;
    /**
     * Set by setData and used to show the download, hint and share dialogs.
     */
    private FragmentManager fragmentManager;
    private ImageView iv_close;
    private boolean isLike = true;

    /**
     * All three constructors run the same inflation and wiring, so a change to one must be copied
     * to the other two.
     */
    public TikTokView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        likeButton = findViewById(R.id.likeBtn);
        mPlayBtn = findViewById(R.id.play_btn);
        csl_out = findViewById(R.id.csl_out);
        tv_like_num = findViewById(R.id.tv_like_num);
        tv_collection = findViewById(R.id.tv_collection);
        tv_download = findViewById(R.id.tv_download);
        tv_copy = findViewById(R.id.tv_copy);
        tv_share = findViewById(R.id.tv_share);
        rv_people = findViewById(R.id.rv_people);
        rl_out = findViewById(R.id.rl_out);
        iv_good_pic = findViewById(R.id.iv_good_pic);
        tv_good_name = findViewById(R.id.tv_good_name);
        tv_juan_hou_price = findViewById(R.id.tv_juan_hou_price);
        goods_ticket = findViewById(R.id.goods_ticket);
        detail_share_profit = findViewById(R.id.detail_share_profit);
        detail_buy_discount = findViewById(R.id.detail_buy_discount);
        iv_collect_pic = findViewById(R.id.iv_collect_pic);
        RelativeLayout rl_good_detail = findViewById(R.id.rl_good_detail);
        iv_close = findViewById(R.id.iv_close);
        RelativeLayout rl_collect = findViewById(R.id.rl_collect);
        RelativeLayout rl_download = findViewById(R.id.rl_download);
        RelativeLayout rl_copy = findViewById(R.id.rl_copy);
        RelativeLayout rl_share = findViewById(R.id.rl_share);
        RelativeLayout rl_like = findViewById(R.id.rl_like);
        // rl_out is registered as the layer that ClearScreenLayout hides when the user swipes
        // left. setData restores it without animation.
        csl_out.addClearViews(rl_out);
        csl_out.setSlideDirection(SlideDirection.LEFT);
        // Toggling the like button sends the new state to the server at once through setLike. The
        // button changes state before the request finishes.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                setLike(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                setLike(false);
            }
        });
        // Tapping the overlay layer toggles between play and pause. mControlWrapper is null here
        // until attach is called.
        rl_out.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mControlWrapper.togglePlay();
                    }
                }
        );
        // Read once per instance because the value depends on the display density of the context.
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        tv_like_num.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        detail_buy_discount.setOnClickListener(this);
        detail_share_profit.setOnClickListener(this);
        rl_like.setOnClickListener(this);
        rl_collect.setOnClickListener(this);
        rl_download.setOnClickListener(this);
        rl_copy.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rl_good_detail.setOnClickListener(this);
        // Every new instance starts its own request for the user list, with no caching between
        // instances.
        getUserPic();
    }

    /**
     * Same wiring as the single-argument constructor. This is the one used when the view is
     * inflated from XML.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        likeButton = findViewById(R.id.likeBtn);
        mPlayBtn = findViewById(R.id.play_btn);
        csl_out = findViewById(R.id.csl_out);
        tv_like_num = findViewById(R.id.tv_like_num);
        tv_collection = findViewById(R.id.tv_collection);
        tv_download = findViewById(R.id.tv_download);
        tv_copy = findViewById(R.id.tv_copy);
        tv_share = findViewById(R.id.tv_share);
        rv_people = findViewById(R.id.rv_people);
        rl_out = findViewById(R.id.rl_out);
        iv_good_pic = findViewById(R.id.iv_good_pic);
        tv_good_name = findViewById(R.id.tv_good_name);
        tv_juan_hou_price = findViewById(R.id.tv_juan_hou_price);
        goods_ticket = findViewById(R.id.goods_ticket);
        detail_share_profit = findViewById(R.id.detail_share_profit);
        detail_buy_discount = findViewById(R.id.detail_buy_discount);
        iv_collect_pic = findViewById(R.id.iv_collect_pic);
        RelativeLayout rl_good_detail = findViewById(R.id.rl_good_detail);
        iv_close = findViewById(R.id.iv_close);
        RelativeLayout rl_collect = findViewById(R.id.rl_collect);
        RelativeLayout rl_download = findViewById(R.id.rl_download);
        RelativeLayout rl_copy = findViewById(R.id.rl_copy);
        RelativeLayout rl_share = findViewById(R.id.rl_share);
        RelativeLayout rl_like = findViewById(R.id.rl_like);
        csl_out.addClearViews(rl_out);
        csl_out.setSlideDirection(SlideDirection.LEFT);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                setLike(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                setLike(false);
            }
        });
        rl_out.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mControlWrapper.togglePlay();
                    }
                }
        );
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        tv_like_num.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        detail_buy_discount.setOnClickListener(this);
        detail_share_profit.setOnClickListener(this);
        rl_like.setOnClickListener(this);
        rl_collect.setOnClickListener(this);
        rl_download.setOnClickListener(this);
        rl_copy.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rl_good_detail.setOnClickListener(this);
        getUserPic();
    }

    /**
     * Same wiring as the other two constructors, with a default style attribute passed to
     * FrameLayout.
     */
    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumb = findViewById(R.id.iv_thumb);
        likeButton = findViewById(R.id.likeBtn);
        mPlayBtn = findViewById(R.id.play_btn);
        csl_out = findViewById(R.id.csl_out);
        tv_like_num = findViewById(R.id.tv_like_num);
        tv_collection = findViewById(R.id.tv_collection);
        tv_download = findViewById(R.id.tv_download);
        tv_copy = findViewById(R.id.tv_copy);
        tv_share = findViewById(R.id.tv_share);
        rv_people = findViewById(R.id.rv_people);
        rl_out = findViewById(R.id.rl_out);
        iv_good_pic = findViewById(R.id.iv_good_pic);
        tv_good_name = findViewById(R.id.tv_good_name);
        tv_juan_hou_price = findViewById(R.id.tv_juan_hou_price);
        goods_ticket = findViewById(R.id.goods_ticket);
        detail_share_profit = findViewById(R.id.detail_share_profit);
        detail_buy_discount = findViewById(R.id.detail_buy_discount);
        iv_collect_pic = findViewById(R.id.iv_collect_pic);
        RelativeLayout rl_good_detail = findViewById(R.id.rl_good_detail);
        iv_close = findViewById(R.id.iv_close);
        RelativeLayout rl_collect = findViewById(R.id.rl_collect);
        RelativeLayout rl_download = findViewById(R.id.rl_download);
        RelativeLayout rl_copy = findViewById(R.id.rl_copy);
        RelativeLayout rl_share = findViewById(R.id.rl_share);
        RelativeLayout rl_like = findViewById(R.id.rl_like);
        csl_out.addClearViews(rl_out);
        csl_out.setSlideDirection(SlideDirection.LEFT);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                setLike(true);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                setLike(false);
            }
        });
        rl_out.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mControlWrapper.togglePlay();
                    }
                }
        );
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        tv_like_num.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        tv_share.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        detail_buy_discount.setOnClickListener(this);
        detail_share_profit.setOnClickListener(this);
        rl_like.setOnClickListener(this);
        rl_collect.setOnClickListener(this);
        rl_download.setOnClickListener(this);
        rl_copy.setOnClickListener(this);
        rl_share.setOnClickListener(this);
        rl_good_detail.setOnClickListener(this);
        getUserPic();
    }

    /**
     * Fetches the user entries and fills the auto-scrolling rv_people list. The request body is an
     * empty map, and on failure only the server message is shown as a toast.
     */
    private void getUserPic() {
        RequestUtils.basePostListRequest(new HashMap<>(), API.MARQUEEN_USER, getContext(), TikTokUserBehaviorBean.class, new ResponseListListener<TikTokUserBehaviorBean>() {
            @Override
            public void onSuccess(List<TikTokUserBehaviorBean> data, String msg) {
                if (data.size() >= 0) {
                    // The adapter, layout manager and animator are built on every successful
                    // response, then the list is started so it begins scrolling.
                    UserBehaviorAdapter adapter = new UserBehaviorAdapter(R.layout.item_user_behavior, data);
                    ScrollSpeedLinearLayoutManger mLayoutManager1 = new ScrollSpeedLinearLayoutManger(getContext());
                    mLayoutManager1.setSmoothScrollbarEnabled(true);
                    mLayoutManager1.setAutoMeasureEnabled(true);
                    rv_people.setHasFixedSize(true);
                    rv_people.setItemAnimator(new DefaultItemAnimator());
                    rv_people.setLayoutManager(mLayoutManager1);
                    rv_people.setAdapter(adapter);
                    rv_people.start();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Binds one VideoBean to the overlay. A null bean is ignored and leaves the previous item and
     * FragmentManager in place. Otherwise every label, the like button and the favorite icon are
     * rebuilt from the bean, so nothing from an earlier item carries over.
     */
    public void setData(VideoBean goods_bean, FragmentManager fragmentManager) {
        if (goods_bean == null) return;
        this.data = goods_bean;
        // Brings back the swiped-away layer so each newly bound item starts with the overlay
        // visible.
        csl_out.restoreWithoutAnim();
        this.fragmentManager = fragmentManager;
        int praiseCount = goods_bean.getDyVideoLikeCount();
        // Counts of 10000 or more are divided by 10000 and suffixed with 万. For example, 12345
        // becomes 1.2345, which is passed to Tools.doubleToString2 before the suffix is added.
        // Smaller counts are shown as the raw integer.
        if (praiseCount >= 10000) {
            tv_like_num.setText(Tools.doubleToString2(praiseCount / 10000.0) + "万");
        } else {
            tv_like_num.setText(goods_bean.getDyVideoLikeCount() + "");
        }

        GlideUtils.loadRoundCornerImage(getContext(), iv_good_pic, goods_bean.getImageUrl(), 10);
        tv_good_name.setText(goods_bean.getName());
        // The after-coupon price is the original price minus the coupon discount, both in the
        // units NumUtil.fenToYuanString takes. For example, 2990 - 500 = 2490 is what gets
        // formatted.
        tv_juan_hou_price.setText(NumUtil.fenToYuanString(goods_bean.getOriginPrice() - goods_bean.getCouponDiscount()));
        goods_ticket.setText(NumUtil.fenToYuan(goods_bean.getCouponDiscount()) + "元");
        // Both rebate labels show the same rebate value, one through fenToYuan and one through
        // fenToYuanString.
        detail_share_profit.setText(NumUtil.fenToYuan(goods_bean.getRebate()) + "");
        detail_buy_discount.setText(NumUtil.fenToYuanString(goods_bean.getRebate()));

        // The like button and the count color both follow the bean's like flag: orange when liked,
        // white when not.
        if (goods_bean.getDyVideoLike()) {
            likeButton.setLiked(true);
        } else {
            likeButton.setLiked(false);
        }

        if (goods_bean.getDyVideoLike()) {
            tv_like_num.setTextColor(Color.parseColor("#FF5D00"));
        } else {
            tv_like_num.setTextColor(Color.parseColor("#ffffff"));
        }

        // The favorite icon, label and color all come from isFavorite. onCollect and onUnCollect
        // later change the same three views.
        if (goods_bean.isFavorite()) {
            iv_collect_pic.setImageResource(R.mipmap.icon_alread_collection);
            tv_collection.setText("已收藏");
            tv_collection.setTextColor(Color.parseColor("#FF5D00"));
        } else {
            iv_collect_pic.setImageResource(R.mipmap.icon_collection_video);
            tv_collection.setText("收藏");
            tv_collection.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Handles touches that reach this view itself. Returning true on ACTION_DOWN makes this view
     * the target for the rest of the gesture, so ACTION_UP arrives here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = (int) e.getX();
                mStartY = (int) e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int endX = (int) e.getX();
                int endY = (int) e.getY();
                int deltaX = Math.abs(endX - mStartX);
                int deltaY = Math.abs(endY - mStartY);
                // Counts as a tap only if both axis deltas are below the slop. For example, with a
                // slop of 16, a move of 10 by 5 triggers performClick, while a move of 20 by 0
                // does not.
                if (deltaX < mScaledTouchSlop && deltaY < mScaledTouchSlop) {
                    performClick();
                }
                break;
        }
        // Returned for ACTION_UP and for all other actions, such as ACTION_MOVE, after they are
        // handled.
        return false;
    }

    /**
     * Called by the player framework to link this component to its controller. The wrapper is kept
     * for play toggling.
     */
    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    /**
     * Keeps the thumbnail and play button in step with playback. The log lines include hashCode to
     * tell instances apart.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle shows the thumbnail again but leaves the play button as it was.
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                thumb.setVisibility(VISIBLE);
                break;
            // While playing, both the cover image and the play button are hidden.
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.GONE);
                break;
            // When paused, the play button appears over the video frame instead of the thumbnail.
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                thumb.setVisibility(View.GONE);
                mPlayBtn.setVisibility(View.VISIBLE);
                break;
            // Error shows a short toast but leaves the thumbnail and play button as they were.
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
            // Prepared is only logged. States not listed here are ignored.
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Sends each tap to an action based on the view id. Some actions have both a container id and
     * a text id, and they share one branch. Every branch except close reads data, so setData must
     * already have run.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The detail panel and both rebate labels open the same product detail screen with the
            // goods id and coupon URL as strings. A null coupon URL becomes the text "null"
            // through string concatenation.
            case R.id.rl_good_detail://详情
            case R.id.detail_buy_discount:
            case R.id.detail_share_profit:
                GoodsDetailTBActivity.startAct(getContext(), data.getGoodsId() + "", data.getDyCouponUrl() + "");
                break;
            case R.id.tv_collection://收藏
            case R.id.rl_collect://收藏
                // Toggles based on the bean's current flag. The flag flips only when a favorite
                // call reports success.
                if (data.isFavorite()) {
                    onUnCollect();
                } else {
                    onCollect();

                }
                break;
            case R.id.rl_download://下载
            case R.id.tv_download:
                // Shows the download dialog for the video and, at the same time, requests the
                // short link. The promo text is copied when the link arrives, whether or not the
                // download has finished.
                final DownLoadDialog downLoadDialog = DownLoadDialog.newInstance(2, data.getDyVideoUrl());
                downLoadDialog.show(fragmentManager, "download");
                // The promo text uses the guide article, the original price, the discounted price
                // from getNewDiscountedPrice and the short link. This differs from the
                // after-coupon price in the product panel, which setData computes.
                ConvertHelper.getInstants().getTiktokUrl(getContext(), data.getDyCouponUrl(), (data.getId() + ""), data.getCouponShareUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String shortUrl, String longUrl) {
                        Tools.copyToClipboard(data.getDyGuideArticle() + "\n【原价】" + NumUtil.fenToYuanString(data.getOriginPrice()) + "元" + "\n【券后价】" + NumUtil.fenToYuanString(data.getNewDiscountedPrice()) + "元" + "\n【抢购链接】" + shortUrl);
                        ToastUtil.showToast("推广文案已复制");
                    }
                });
                break;
            case R.id.rl_copy://复制
            case R.id.tv_copy:
                // Copy first waits for the short link and only then shows a dialog with the text.
                // Nothing is copied unless the user presses the right-hand button.
                ConvertHelper.getInstants().getTiktokUrl(getContext(), data.getDyCouponUrl(), (data.getId() + ""), data.getCouponShareUrl(), new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String shortUrl, String longUrl) {
                        String str_copy = data.getDyGuideArticle() + "\n【原价】" + NumUtil.fenToYuanString(data.getOriginPrice()) + "元" + "\n【券后价】" + NumUtil.fenToYuanString(data.getNewDiscountedPrice()) + "元" + "\n【抢购链接】" + shortUrl;
                        final HintDialog hintDialog = HintDialog.newInstance("分享推广文案", str_copy, "取消", "复制");
                        hintDialog.show(fragmentManager, "share");
                        hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                            @Override
                            public void onLeftButn() {
                                hintDialog.dismissAllowingStateLoss();
                            }

                            // Copies the full promo text and confirms with a toast. This handler
                            // does not dismiss the dialog.
                            @Override
                            public void onRightButn() {
                                Tools.copyToClipboard(str_copy);
                                ToastUtil.showToast("推广文案已复制");
                            }
                        });
                    }
                });
                break;
            case R.id.rl_share://分享
            case R.id.tv_share:
                DownLoadDialog dialog = DownLoadDialog.newInstance(2, data.getDyVideoUrl());
                dialog.show(fragmentManager, "download");
                // For sharing, the link request starts only after the video download succeeds. The
                // order is download, then link, then clipboard, then the share dialog.
                dialog.setDownloadSuccessListener(new DownLoadDialog.DownloadSuccessListener() {
                    @Override
                    public void onDownloadSuccessListener() {
                        ConvertHelper.getInstants().getTiktokUrl(getContext(), data.getDyCouponUrl(), (data.getId() + ""), data.getCouponShareUrl(), new ConvertHelper.onGetUrlSuccess() {
                            @Override
                            public void onGetSuccess(String shortUrl, String longUrl) {
                                String shareText = data.getDyGuideArticle() + "\n【原价】" + NumUtil.fenToYuanString(data.getOriginPrice()) + "元" + "\n【券后价】" + NumUtil.fenToYuanString(data.getNewDiscountedPrice()) + "元" + "\n【抢购链接】" + shortUrl;
                                Tools.copyToClipboard(shareText);
                                // The share dialog receives the same text that was just copied,
                                // along with the constant 5.
                                ShareVideoDialog.newInstance(shareText, 5)
                                        .show(fragmentManager, "share");
                            }
                        });
                    }
                });
                break;
            case R.id.iv_close://关闭
                // Closing is not handled here. It is posted as a VideoCloseEvent for EventBus
                // subscribers.
                EventBus.getDefault().post(new VideoCloseEvent());
                break;
        }

    }

    //点赞
    private void setLike(boolean isLike) {
        // Sends the goods id and the requested like state. On success the local count moves by
        // one, but only while the stored count is below 10000. At or above that, the abbreviated
        // label from setData stays and the count is unchanged. For example, a count of 500 that is
        // liked becomes 501, shown in orange. On failure the button is set back to the opposite of
        // the requested state and the server message is shown.
        Map<String, Object> map = new HashMap<>();
        map.put("goodsId", data.getId());
        map.put("praise", isLike);
        RequestUtils.basePostRequest(map, API.LIKE_VIDEO, getContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {
                if (isLike) {
                    if (data.getDyVideoLikeCount() < 10000) {
                        data.setDyVideoLikeCount(data.getDyVideoLikeCount() + 1);
                        tv_like_num.setText("" + data.getDyVideoLikeCount());
                        tv_like_num.setTextColor(Color.parseColor("#FF5D00"));
                    }
                } else {
                    if (data.getDyVideoLikeCount() < 10000) {
                        data.setDyVideoLikeCount(data.getDyVideoLikeCount() - 1);
                        tv_like_num.setText("" + data.getDyVideoLikeCount());
                        tv_like_num.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                likeButton.setLiked(!isLike);
                ToastUtil.showToast(msg);
            }
        });
    }


    //收藏商品
    public void onCollect() {
        // Favorites the current goods through CollectHelper. Only the success callback changes
        // state: it marks the bean as a favorite, switches the icon and label to the collected
        // style, and posts a CollectVideoEvent with true and the bean id.
        CollectHelper.collectGoods(getContext(), data, new CollectHelper.onCollectionListener() {
            @Override
            public void onUnCollectionSuccess() {

            }

            @Override
            public void onCollectionSuccess() {
                data.setFavorite(true);
                if (data.isFavorite()) {
                    iv_collect_pic.setImageResource(R.mipmap.icon_alread_collection);

                } else {
                    iv_collect_pic.setImageResource(R.mipmap.icon_collection_video);
                }
                tv_collection.setTextColor(Color.parseColor("#FF5D00"));
                tv_collection.setText("已收藏");
                EventBus.getDefault().post(new CollectVideoEvent(true, data.getId()));

            }
        });
    }


    //取消收藏
    public void onUnCollect() {
        // Removes the favorite using the id as a string and the bean's platform type. On success
        // it clears the flag, restores the uncollected icon and white label, and posts a
        // CollectVideoEvent with false and the bean id.
        CollectHelper.unCollectGoods(getContext(), data.getId() + "", data.getPlatType(), new CollectHelper.onCollectionListener() {
            @Override
            public void onUnCollectionSuccess() {
                data.setFavorite(false);

                if (data.isFavorite()) {
                    iv_collect_pic.setImageResource(R.mipmap.icon_alread_collection);
                } else {
                    iv_collect_pic.setImageResource(R.mipmap.icon_collection_video);

                }
                tv_collection.setTextColor(Color.parseColor("#FFFFFF"));
                tv_collection.setText("收藏");
                EventBus.getDefault().post(new CollectVideoEvent(false, data.getId()));


            }

            @Override
            public void onCollectionSuccess() {

            }
        });
    }
}
