/*
 * Binds circle feed posts into a RecyclerView through a multi-type quick adapter, choosing a
 * single-picture, nine-grid or video layout from each item's type. convert fills in the avatar,
 * nickname, content, time, the combined download-plus-share count and the goods block, and wires
 * up the copy button and image taps. Copy and image taps pass the same gate: a logged-out user is
 * sent to LoginActivity, a logged-in user without an inviter gets BindInviterDialog on the
 * FragmentManager given at construction, and anyone else gets an asynchronous ConvertHelper link
 * lookup chosen by the goods' plat type. The resolved link is then either copied to the clipboard
 * and written into id_link, or passed to PhotoShareActivity with the tapped image position.
 */
package com.ralmetec.duoduo.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.CircleListBean;
import com.ralmetec.duoduo.circle.ui.activity.PhotoShareActivity;
import com.ralmetec.duoduo.circle.ui.activity.VideoPlayActivity;
import com.ralmetec.duoduo.circle.ui.fragment.CircleFragment;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.circle.view.NineGridView;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.List;

public class CircleListAdapter extends BaseMultiItemQuickAdapter<CircleListBean, BaseViewHolder> {
    /**
     * Center-crop options shared with every MuiltPicAdapter built for nine-grid rows; that adapter
     * applies its fixed square override size to these options.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * Host fragment manager, used only to show BindInviterDialog.
     */
    private FragmentManager fragmentManager;


    /**
     * Registers a layout for each item type. The request and transition options built here are
     * reused by every nine-grid adapter this adapter creates.
     */
    public CircleListAdapter(List<CircleListBean> data, FragmentManager fragmentManager) {
        super(data);
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
        this.fragmentManager = fragmentManager;
        // Item types 1, 2 and 3 pick the single-picture, multi-picture and video layouts. Type -1
        // reuses the video layout, but convert's switch has no branch for it, so such rows get
        // only the shared click wiring and the tv_detail handling at the top of convert.
        addItemType(1, R.layout.item_circle_list_single_pic);
        addItemType(2, R.layout.item_circle_list_muilt_pic);
        addItemType(3, R.layout.item_circle_list_single_video);
        addItemType(-1, R.layout.item_circle_list_single_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CircleListBean item) {
        // These child clicks and the long click on tv_content are registered on every bind and
        // reported through the base adapter's item-child listeners. tv_copy and the image grid are
        // handled inside this adapter instead.
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.tv_download);
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnLongClickListener(R.id.tv_content);
        // tv_detail is made visible up front only for plat types 1 and 2; each layout's switch
        // below then sets its gone state for every plat type it handles.
        if (item.getGoodsDetail() != null) {
            if (item.getGoodsDetail().getPlatType() == 1 || item.getGoodsDetail().getPlatType() == 2) {
                helper.setVisible(R.id.tv_detail, true);
            }
        }
        // Branches on the holder's view type, which the base adapter takes from the item's type.
        switch (helper.getItemViewType()) {
            case 1:
                helper.addOnClickListener(R.id.iv_product_pic);
                GlideUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(), R.mipmap.icon_default_avatar);
                // An empty image list skips the load, leaving iv_product_pic with whatever a
                // recycled holder showed before.
                if (item.getImgs().size() > 0) {
                    GlideUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_product_pic), item.getImgs().get(0));
                }
                // Download and share counts are summed. Above 10000 the sum is scaled down before
                // formatting, e.g. 12345 becomes 1.2345 before Tools.doubleToString2 formats it,
                // while 10000 or less is shown as the plain integer.
                if ((item.getDownloadNum() + item.getShareNum()) > 10000) {
                    helper.setText(R.id.tv_share, Tools.doubleToString2((item.getDownloadNum() + item.getShareNum()) / 10000.0d) + "");
                } else {
                    helper.setText(R.id.tv_share, (item.getDownloadNum() + item.getShareNum()) + "");
                }
                // The arithmetic-force row is hidden when the global function switch turns it off.
                // Nothing here shows it again, so its visibility follows that switch for the whole
                // list.
                if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()){
                    helper.setGone(R.id.ll_suanli,false);
                }
                helper.setText(R.id.tv_nickname, item.getNickName())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, DateUtils.getNewChatTime(item.getReleaseTime()));
                if (item.getGoodsDetail() != null) {
                    // The arithmetic-force value gets a leading plus sign, e.g. 5 is shown as +5.
                    helper.setText(R.id.tv_suanli, "+" + item.getGoodsDetail().getArithmeticForceE());
                }
                // CopyClick receives the content text read back after the setText above, so the
                // copied message uses this item's content rather than a recycled row's.
                TextView tv_content = helper.getView(R.id.tv_content);
                String mText = tv_content.getText().toString();
                CopyClick(helper, item, mContext, mText);
                CircleListBean.GoodsDetailBean goodsDetail = item.getGoodsDetail();
                // Without goods, the bottom bar with the link and price is hidden. With goods, the
                // bar is shown and id_link and tv_detail are set by plat type.
                if (goodsDetail == null) {
                    helper.setGone(R.id.rl_bottom, false);
                } else {
                    helper.setGone(R.id.rl_bottom, true);
                    // Plat types 1, 2, 4 and 11 show the copy-to-generate prompt with tv_detail
                    // visible. Type 3 clears id_link and hides tv_detail, and in this layout type
                    // 12 hides tv_detail and shows its own prompt. Any other plat type leaves both
                    // views as the previous binding left them.
                    switch (goodsDetail.getPlatType()) {
                        case 1:
                        case 2:
                            helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}");
                            helper.setGone(R.id.tv_detail, true);
                            break;
                        case 3:
                            helper.setGone(R.id.tv_detail, false);
                            helper.setText(R.id.id_link, "");
                            break;
                        case 4:
                        case 11:
                            helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}");
                            helper.setGone(R.id.tv_detail, true);
                            break;
                        case 12:
                            helper.setGone(R.id.tv_detail, false);
                            helper.setText(R.id.id_link, "復製这条口令\n进入【抖音】即可抢购");
                            break;
                    }
                    // The goods' rebate, formatted by NumUtil.fenToYuanString, fills the price
                    // view.
                    helper.setText(R.id.tv_price, NumUtil.fenToYuanString(goodsDetail.getRebate()));
                }
                break;
            case 2:
                GlideUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(), R.mipmap.icon_default_avatar);
                if ((item.getDownloadNum() + item.getShareNum()) > 10000) {
                    helper.setText(R.id.tv_share, Tools.doubleToString2((item.getDownloadNum() + item.getShareNum()) / 10000.0d) + "");
                } else {
                    helper.setText(R.id.tv_share, (item.getDownloadNum() + item.getShareNum()) + "");
                }
                if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()){
                    helper.setGone(R.id.ll_suanli,false);
                }
                helper.setText(R.id.tv_nickname, item.getNickName())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, DateUtils.getNewChatTime(item.getReleaseTime()));
                if (item.getGoodsDetail() != null) {
                    helper.setText(R.id.tv_suanli, "+" + item.getGoodsDetail().getArithmeticForceE());
                }
                List<String> imgs = item.getImgs();
                NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
                TextView tv_content2 = helper.getView(R.id.tv_content);
                String mText2 = tv_content2.getText().toString();
                CopyClick(helper, item, mContext, mText2);
                // A new MuiltPicAdapter is built on every bind with this row's image list and the
                // shared options, so the grid always reflects the current item.
                nineGridView.setAdapter(new MuiltPicAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, imgs));
                nineGridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                    @Override
                    public void onImageClick(int position, View view) {
                        // Image taps pass the same login and inviter gate as the copy button
                        // before showMuiltPhoto resolves a link and opens the viewer at the tapped
                        // position.
                        if (!MemberManager.getInstance().isLogin()) {
                            LoginActivity.startAct(mContext);
                        } else {
                            if (!MemberManager.getInstance().isHaveInviter()) {
                                showBindInviterDialog();
                            } else {
                                showMuiltPhoto(item, position, mContext);
                            }
                        }
                    }
                });

                CircleListBean.GoodsDetailBean goodsDetail12 = item.getGoodsDetail();
                if (goodsDetail12 == null) {
                    helper.setGone(R.id.rl_bottom, false);
                } else {
                    helper.setGone(R.id.rl_bottom, true);
                    // Unlike the single-picture layout, here plat type 12 shares the generic
                    // prompt and visible tv_detail of types 4 and 11.
                    switch (goodsDetail12.getPlatType()) {
                        case 1:
                        case 2:
                            helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}");
                            helper.setGone(R.id.tv_detail, true);
                            break;
                        case 3:
                            helper.setGone(R.id.tv_detail, false);
                            helper.setText(R.id.id_link, "");
                            break;
                        case 4:
                        case 11:
                        case 12:
                            helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}");
                            helper.setGone(R.id.tv_detail, true);
                            break;
                    }
                    helper.setText(R.id.tv_price, NumUtil.fenToYuanString(goodsDetail12.getRebate()));
                }
                break;
            case 3:
                //视频
                helper.setGone(R.id.tv_share, false);
                TextView tv_download = helper.getView(R.id.tv_download);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_download.getLayoutParams();
                layoutParams.rightMargin = 0;
                tv_download.setLayoutParams(layoutParams);

                if ((item.getDownloadNum() + item.getShareNum()) > 10000) {
                    helper.setText(R.id.tv_share, Tools.doubleToString2((item.getDownloadNum() + item.getShareNum()) / 10000.0d) + "");
                } else {
                    helper.setText(R.id.tv_share, (item.getDownloadNum() + item.getShareNum()) + "");
                }
                GlideUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getAvatar(), R.mipmap.icon_default_avatar);
                if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()){
                    helper.setGone(R.id.ll_suanli,false);
                }
                helper.setText(R.id.tv_nickname, item.getNickName())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, DateUtils.getNewChatTime(item.getReleaseTime()));
                TextView tv_content3 = helper.getView(R.id.tv_content);
                String mText3 = tv_content3.getText().toString();
                CopyClick(helper, item, mContext, mText3);
                CircleListBean.GoodsDetailBean goodsDetail13 = item.getGoodsDetail();
                if (goodsDetail13 != null) {
                    helper.setText(R.id.tv_suanli, "+" + item.getGoodsDetail().getArithmeticForceE());
                }
                ImageView iv_product_pic2 = helper.getView(R.id.iv_Video);
                ImageView iv_play = helper.getView(R.id.iv_play);
                // Tapping play opens VideoPlayActivity with the item's video; this path has no
                // login or inviter check.
                iv_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VideoPlayActivity.startAct(mContext, item.getVideo(), "");
                    }
                });
                // The video cover is loaded directly with Glide, not through GlideUtils as the
                // avatar is.
                Glide.with(mContext).load(item.getVideoImg()).into(iv_product_pic2);
                if (goodsDetail13 == null) {
                    helper.setGone(R.id.rl_bottom, false);
                } else {
                    helper.setGone(R.id.rl_bottom, true);
                    // Same plat-type mapping as the multi-picture layout: type 12 is treated like
                    // types 4 and 11.
                    switch (goodsDetail13.getPlatType()) {
                        case 1:
                        case 2:
                            helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}");
                            helper.setGone(R.id.tv_detail, true);
                            break;
                        case 3:
                            helper.setGone(R.id.tv_detail, false);
                            helper.setText(R.id.id_link, "");
                            break;
                        case 4:
                        case 11:
                        case 12:
                            helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}");
                            helper.setGone(R.id.tv_detail, true);
                            break;
                    }
                    helper.setText(R.id.tv_price, NumUtil.fenToYuanString(goodsDetail13.getRebate()));
                }
                break;
        }
    }

    /**
     * Shows the bind-inviter dialog on the adapter's FragmentManager, attaching the callback after
     * show. Neither refresh nor cancel does any work here, so the tapped action is not retried
     * once the dialog closes.
     */
    private void showBindInviterDialog() {
        BindInviterDialog bindInviterDialog = BindInviterDialog.newInstance();
        bindInviterDialog.show(fragmentManager, "bindInviterDialog");
        bindInviterDialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {

            }

            @Override
            public void cancel() {

            }
        });
    }


    /**
     * Installs the tv_copy click handler for one bound row. mText is the row's content text: for
     * plat types 1, 2, 4 and 11 it is placed before the resolved link in the clipboard text, while
     * types 3 and 12 copy only the share string. When the asynchronous lookup returns, the result
     * is written into this holder's id_link.
     */
    private void CopyClick(BaseViewHolder helper, CircleListBean item, Context context, String mText) {
        helper.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(mContext);
                } else {
                    if (!MemberManager.getInstance().isHaveInviter()) {
                        showBindInviterDialog();
                    } else {
                        // Each plat type uses its own ConvertHelper lookup, and a plat type with
                        // no case does nothing on tap.
                        switch (item.getGoodsDetail().getPlatType()) {
                            case 3:
                                //淘宝
                                ConvertHelper.getInstants().getTBUrl(mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                                    @Override
                                    public void onGetSuccess(String mUrl, String mShareUrl) {
                                        // Type 3 shows and copies mShareUrl, not mUrl.
                                        helper.setText(R.id.id_link, "復製这条淘口令\n" + mShareUrl + "");
                                        Tools.copyToClipboard(mShareUrl);
                                        ToastUtil.showToast("");
                                    }
                                });
                                break;
                            case 2:
                                //京东
                                ConvertHelper.getInstants().getJDUrl(mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                                    @Override
                                    public void onGetSuccess(String mUrl, String mShareUrl) {
                                        helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}\n\n" + mUrl);
                                        // The clipboard text is mText, a newline, the 【抢购地址】
                                        // header, another newline, then mUrl.
                                        Tools.copyToClipboard(mText + "\n【抢购地址】\n" + mUrl);
                                        ToastUtil.showToast("");
                                    }
                                });
                                break;
                            case 1:
                                //拼多多
                                PddAuthHelper.isPddAuth(context, new PddAuthHelper.onPddAuth() {
                                    @Override
                                    public void onPddAuth() {
                                        ConvertHelper.getInstants().getPddUrl(mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                                            @Override
                                            public void onGetSuccess(String mUrl, String mShareUrl) {
                                                helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}\n\n" + mUrl);
                                                Tools.copyToClipboard(mText + "\n【抢购地址】\n" + mUrl);
                                                ToastUtil.showToast("");
                                            }
                                        });
                                    }
                                }, 1);
                                break;
                            case 4:
                                //唯品会
                                ConvertHelper.getInstants().getVIPUrl(mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                                    @Override
                                    public void onGetSuccess(String mUrl, String mShareUrl) {
                                        helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}\n\n" + mUrl);
                                        Tools.copyToClipboard(mText + "\n【抢购地址】\n" + mUrl);
                                        ToastUtil.showToast("");
                                    }
                                });
                                break;
                            case 11:
                                //考拉
                                ConvertHelper.getInstants().getKaoLaUrl(mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                                    @Override
                                    public void onGetSuccess(String mUrl, String mShareUrl) {
                                        helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}\n\n" + mUrl);
                                        Tools.copyToClipboard(mText + "\n【抢购地址】\n" + mUrl);
                                        ToastUtil.showToast("");
                                    }
                                });
                                break;
                            case 12:
                                //抖音
                                ConvertHelper.getInstants().getDyUrl(mContext, item.getGoodsDetail().getStrGoodsId(), 10, new ConvertHelper.onGetUrlSuccess() {
                                            @Override
                                            public void onGetSuccess(String mUrl, String mShareUrl) {
                                                helper.setText(R.id.id_link, "【抢购地址】{复制后生成链接}" + "\n\n" + mShareUrl);
                                                String content = mText + "\n【抢购地址】\n" + mShareUrl;
                                                Tools.copyToClipboard(mShareUrl);
                                                ToastUtil.showToast("");
                                            }
                                        }
                                );
                                break;

                        }
                    }
                }
            }
        });
    }

    /**
     * Opens PhotoShareActivity for the tapped grid image. When the post has goods, a link is first
     * resolved by plat type; without goods the activity opens with a null link.
     * CircleFragment.isGoPic is set before any lookup, so it becomes true even for plat types with
     * no case, where nothing opens. The mContext parameter shadows the field: the code uses
     * this.mContext everywhere except isPddAuth, and the caller passes the field, so both refer to
     * the same context.
     */
    private void showMuiltPhoto(CircleListBean item, int position, Context mContext) {
        CircleFragment.isGoPic = true;
        if (item.getGoodsDetail() == null) {
            PhotoShareActivity.startAct(this.mContext, item, position, null);
        } else {
            switch (item.getGoodsDetail().getPlatType()) {
                case 3:
                    //淘宝
                    ConvertHelper.getInstants().getTBUrl(this.mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String mUrl, String mShareUrl) {
                            // On this path type 3 passes mUrl, whereas the copy path uses
                            // mShareUrl for that type.
                            PhotoShareActivity.startAct(CircleListAdapter.this.mContext, item, position, mUrl);
                        }
                    });
                    break;
                case 2:
                    //京东
                    ConvertHelper.getInstants().getJDUrl(this.mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String mUrl, String mShareUrl) {
                            PhotoShareActivity.startAct(CircleListAdapter.this.mContext, item, position, mUrl);
                        }
                    });
                    break;
                case 1:
                    //拼多多
                    PddAuthHelper.isPddAuth(mContext, new PddAuthHelper.onPddAuth() {
                        @Override
                        public void onPddAuth() {
                            ConvertHelper.getInstants().getPddUrl(CircleListAdapter.this.mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                                @Override
                                public void onGetSuccess(String mUrl, String mShareUrl) {
                                    PhotoShareActivity.startAct(CircleListAdapter.this.mContext, item, position, mUrl);
                                }
                            });
                        }
                    }, 1);
                    break;
                case 4:
                    //唯品会
                    ConvertHelper.getInstants().getVIPUrl(this.mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String mUrl, String mShareUrl) {
                            PhotoShareActivity.startAct(CircleListAdapter.this.mContext, item, position, mUrl);
                        }
                    });
                    break;
                case 11:
                    //考拉
                    ConvertHelper.getInstants().getKaoLaUrl(this.mContext, item, -1, null, new ConvertHelper.onGetUrlSuccess() {
                        @Override
                        public void onGetSuccess(String mUrl, String mShareUrl) {
                            PhotoShareActivity.startAct(CircleListAdapter.this.mContext, item, position, mUrl);
                        }
                    });
                    break;
                case 12:
                    //抖音
                    ConvertHelper.getInstants().getDyUrl(this.mContext, item.getGoodsDetail().getStrGoodsId(), 10, new ConvertHelper.onGetUrlSuccess() {
                                @Override
                                public void onGetSuccess(String mUrl, String mShareUrl) {
                                    PhotoShareActivity.startAct(CircleListAdapter.this.mContext, item, position, mUrl);
                                }
                            }
                    );
                    break;

            }
        }


    }

}
