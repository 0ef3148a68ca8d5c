/*
 * Shows one tab's paged list of shareable material posts and lets the user copy post text, open
 * goods details, share, or save images, videos and goods posters. Pages come from onLoadData and
 * pass through setItemType, which tags each item's view type and appends it to listBean, the list
 * behind the adapter. Each child click stores its item in circleListBean, and the later steps
 * (needsPermission, savePic, downloadPoster, setPoster) all read that field. A goods poster is
 * built by fetching a converted platform URL, drawing it as a QR code on a poster layout, loading
 * the goods image, and then capturing the layout as a bitmap. EventBus events raise share counts
 * and start copy-link flows; the fragment registers in obtainArgs and unregisters in onDestroy.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.LazyRecyclerRefreshFragment;
import com.ralmetec.duoduo.bean.CircleListBean;
import com.ralmetec.duoduo.bean.CircleTabBean;
import com.ralmetec.duoduo.bean.ShareImgBean;
import com.ralmetec.duoduo.circle.adapter.CircleListAdapter;
import com.ralmetec.duoduo.circle.ui.activity.PhotoShareActivity;
import com.ralmetec.duoduo.circle.utils.ConvertHelper;
import com.ralmetec.duoduo.circle.view.DownLoadDialog;
import com.ralmetec.duoduo.circle.view.ShareDialog;
import com.ralmetec.duoduo.event.ShareEvent;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailDYActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailJDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailKLActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailPDDActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailVIPActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ShareLocalUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * The bound views up to ivFinger make up the poster layout. Only setPoster fills them, and it then
 * captures llRecommendPoster as a bitmap.
 */
public class CircleListFragment extends LazyRecyclerRefreshFragment<CircleListBean, BaseViewHolder> {

    @BindView(R.id.iv_good_pic)
    RatioImageView ivGoodPic;
    @BindView(R.id.iv_platform)
    ImageView ivPlatform;
    @BindView(R.id.tv_platform_des)
    TextView tvPlatformDes;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_juan_price)
    TextView tvJuanPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_juan)
    LinearLayout ll_juan;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_old_price)
    LinearLayout llOldPrice;
    @BindView(R.id.ll_recommend_poster)
    LinearLayout llRecommendPoster;
    @BindView(R.id.iv_finger)
    ImageView ivFinger;
    /**
     * The adapter is built over this same list, so items that setItemType appends here become the
     * adapter's data. The share-count updates look up rows in it by id and use the list index as
     * the adapter position.
     */
    private List<CircleListBean> listBean = new ArrayList<>();
    private CircleListAdapter circleListAdapter;
    /**
     * The item the user last clicked or long-clicked. It stays null until the first such click.
     * downloadPoster checks it for null; needsPermission, savePic and setPoster assume it is set.
     */
    private CircleListBean circleListBean;
    /**
     * The tab this list belongs to. It is read from the arguments in obtainArgs, and onLoadData
     * sends its materialModule and its id with every page request.
     */
    private CircleTabBean listData;

    /**
     * The tab is stored under the "listData" key, and obtainArgs reads it back under the same key.
     * A fragment created without this factory has no such argument, and onLoadData would then fail
     * on a null listData.
     */
    public static CircleListFragment newInstance(CircleTabBean bean) {
        Bundle bundle = new Bundle();
        CircleListFragment fragment = new CircleListFragment();
        bundle.putSerializable("listData", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recycler_view_poster;
    }

    @Override
    public void obtainArgs(@NonNull Bundle bundle) {
        super.obtainArgs(bundle);
        // The isRegistered check keeps a repeat call from registering twice, which EventBus
        // rejects with an exception. onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        listData = (CircleTabBean) getArguments().getSerializable("listData");

    }

    @Override
    public void onResume() {
        super.onResume();
        // mRecyclerView comes from the base class. The white background is set again on every
        // resume, not only once when the view is created.
        mRecyclerView.setBackgroundColor(Tools.getColor(R.color.white));

    }

    /**
     * Left empty, so this fragment does no status-bar setup of its own.
     */
    @Override
    public void initImmersionBar() {

    }

    /**
     * Runs only after the storage permissions are all granted from the tv_download click. It
     * records a download with type 2 on the server and in the analytics, then picks a path. With
     * images, it calls savePic with mode 1 if goods are attached and mode 2 if not. With no images
     * but a video, it calls saveVideo. With neither, savePic still runs on the empty list.
     * Example: 3 images plus goods gives savePic(imgs, 1); 0 images and a video URL gives
     * saveVideo.
     */
    private void needsPermission() {
        // The report is sent before any saving starts, so the share count rises even if the save
        // later fails.
        reportClick(circleListBean.getId(), 2);
        reportUmeng("download_android");
        // getImgs() must be non-null here. An item with images takes the image path even if it
        // also has a video.
        if (circleListBean.getImgs().size() > 0) {
            if (circleListBean.getGoodsDetail() == null) {
                savePic(circleListBean.getImgs(), 2);
            } else {
                savePic(circleListBean.getImgs(), 1);
            }
        } else {
            if (!TextUtils.isEmpty(circleListBean.getVideo())) {
                saveVideo(circleListBean.getVideo());
            } else {
                if (circleListBean.getGoodsDetail() == null) {
                    savePic(circleListBean.getImgs(), 2);
                } else {
                    savePic(circleListBean.getImgs(), 1);
                }
            }
        }
    }

    /**
     * Asks ConvertHelper asynchronously for the item's promotion URL on its platform, then passes
     * the URL and the unchanged type to setPoster. Nothing happens if no item is selected or the
     * item has no goods detail. Platform types other than 1, 2, 3, 4 and 11 match no case, so no
     * poster is built for them, even though setPoster also handles type 12.
     */
    private void downloadPoster(int type) {
        if (circleListBean != null) {
            if (circleListBean.getGoodsDetail() != null) {
                // platform types: 1 PDD, 2 JD, 3 Taobao, 4 VIP, 11 Kaola
                switch (circleListBean.getGoodsDetail().getPlatType()) {
                    case 1:
                        // Type 1 conversion needs both the goods id and the search id.
                        ConvertHelper.getInstants().getPddUrl(getContext(), circleListBean.getGoodsDetail().getId(), circleListBean.getGoodsDetail().getSearchId(), new ConvertHelper.onGetUrlSuccess() {
                            @Override
                            public void onGetSuccess(String url, String longUrl) {
                                setPoster(url, type);
                            }

                        });
                        break;
                    case 2:
                        // Type 2 uses the string goods id and the coupon link stored on the list
                        // item, not the one on the goods detail.
                        ConvertHelper.getInstants().getJDUrl(getContext(), circleListBean.getGoodsDetail().getStrGoodsId(), circleListBean.getCouponLink(), new ConvertHelper.onGetUrlSuccess() {
                            @Override
                            public void onGetSuccess(String url, String longUrl) {
                                setPoster(url, type);
                            }

                        });
                        break;
                    case 3:
                        String couponLink = "";
                        if (TextUtils.isEmpty(circleListBean.getGoodsDetail().getCouponShareUrl())) {
                            // No link to convert, so no poster can be made.
                            ToastUtil.showToast("生成图片失败！");
                            // This break leaves the switch before getTBUrl, so no conversion
                            // request is made.
                            break;
                        } else if (circleListBean.getGoodsDetail().getCouponShareUrl().startsWith("https")) {
                            couponLink = circleListBean.getGoodsDetail().getCouponShareUrl();
                        } else {
                            couponLink = "https:" + circleListBean.getGoodsDetail().getCouponShareUrl();
                        }
                        // This call takes the numeric goods id as a String.
                        ConvertHelper.getInstants().getTBUrl(getContext(), String.valueOf(circleListBean.getGoodsDetail().getId()), couponLink, new ConvertHelper.onGetUrlSuccess() {
                            @Override
                            public void onGetSuccess(String url, String longUrl) {
                                setPoster(url, type);
                            }

                        });
                        break;
                    case 4:
                        // Types 4 and 11 need only destUrl. Only the first callback argument is
                        // used.
                        ConvertHelper.getInstants().getVIPUrl(getContext(), circleListBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                            @Override
                            public void onGetSuccess(String url, String shortUrl) {
                                setPoster(url, type);
                            }

                        });
                        break;
                    case 11:
                        ConvertHelper.getInstants().getKaoLaUrl(getContext(), circleListBean.getGoodsDetail().getDestUrl(), new ConvertHelper.onGetUrlSuccess() {
                            @Override
                            public void onGetSuccess(String url, String shortUrl) {
                                setPoster(url, type);
                            }

                        });
                        break;
                }
            }
        }
    }

    /**
     * Fills the poster layout with a QR code for url and the goods' name and prices, sets the
     * platform icon and text, then loads the goods image through Glide. The layout is captured
     * only inside onResourceReady, so the snapshot always includes the loaded picture. The type
     * then decides the result: 1 shares to WeChat, 2 opens the system share, and any other value
     * saves to the gallery.
     */
    private void setPoster(String url, int type) {
        Bitmap bitmap = QrCodeUtil.createQRCode(url);
        ivQrcode.setImageBitmap(bitmap);
        tvGoodName.setText(circleListBean.getGoodsDetail().getName());
        // Prices are stored in fen and shown as yuan text. For example, a value of 1990 fen is
        // 19.90 yuan.
        tvNowPrice.setText(NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getDiscountedPrice()));
        tvJuanPrice.setText(NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getCouponDiscount()));
        tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(circleListBean.getGoodsDetail().getOriginPrice()));
        // The poster layout is reused, so what an earlier platform hid is shown again first.
        ll_juan.setVisibility(View.VISIBLE);
        ivFinger.setVisibility(View.VISIBLE);
        // Types 4, 11 and 12 hide the coupon row with INVISIBLE, which keeps its space so the
        // layout does not shift. Types 3 and 12 remove the finger image with GONE. A type not
        // listed here keeps the icon and text left by the previous poster.
        switch (circleListBean.getGoodsDetail().getPlatType()) {
            case 3:
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
                // Seller type 1 gets its own icon. Seller type 0, or any other value, gets the
                // default type 3 icon set just above.
                switch (circleListBean.getGoodsDetail().getSellerType()) {
                    case 0:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                        break;
                    case 1:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_tianmao);
                        break;
                    default:
                        ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
                }
                break;
            case 2:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 1:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
                tvPlatformDes.setText("长按识别二维码进入购买");
                break;
            case 4:
                ivPlatform.setImageResource(R.mipmap.icon_good_source_vip);
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            case 11:
                ivPlatform.setImageResource(R.mipmap.icon_goods_source_kaola);
                tvPlatformDes.setText("长按识别二维码进入购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
            case 12:
                ivFinger.setVisibility(View.GONE);
                ivPlatform.setImageResource(R.mipmap.icon_good_source_douyin);
                tvPlatformDes.setText("长按识别二维码\n>复制口令>打开抖音\n即可购买");
                ll_juan.setVisibility(View.INVISIBLE);
                break;
        }
        // The image is requested at screen width by screen width. All the work is done in the
        // listener, and ivGoodPic is only the nominal target.
        Glide.with(getContext()).load(circleListBean.getGoodsDetail().getImageUrl()).override(Tools.getScreenWidth(), Tools.getScreenWidth()).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // Returning false lets Glide handle the failure as usual. No poster is made and no
                // message is shown.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The drawable is set by hand because Glide puts it on the target only after this
                // listener returns, and the capture below runs before that.
                ivGoodPic.setImageDrawable(resource);
                // A null capture means no poster bitmap, so nothing is saved or shared.
                Bitmap resultBitmap = ShotHelper.shotCirclePoster(llRecommendPoster, getContext(), false);
                if (resultBitmap == null) {
                    ToastUtil.showToast("生成图片失败！");
                } else {
                    // With exactly one image, the poster is only saved to the gallery, whatever
                    // the type. With more images, the poster is combined with the image list.
                    // Example: 4 images with type 3 saves the poster twice, once to the gallery
                    // and once through GlideUtils, and then starts a save for every entry's URL.
                    if (circleListBean.getImgs().size() == 1) {
                        // The millisecond timestamp gives each saved poster a different file name.
                        String fileName = "圈子海报" + System.currentTimeMillis();
                        Tools.saveBmp2Gallery(resultBitmap, fileName);
                    } else {
                        ShareLocalUtil shareImgToWechatHelper = new ShareLocalUtil(getContext());
                        try {
                            // The poster first, in place of the first original image, then the
                            // other images' URLs.
                            List<ShareImgBean> shareImgList = ShareLocalUtil.posterAndImages(getContext(), resultBitmap, circleListBean.getImgs());
                            if (type == 1) {
                                shareImgToWechatHelper.setShareImageWechatBitmap(shareImgList);
                            } else if (type == 2) {
                                shareImgToWechatHelper.setShareImageSystem(shareImgList);
                            } else {

                                String fileName = "圈子海报" + System.currentTimeMillis();
                                Tools.saveBmp2Gallery(resultBitmap, fileName);
                                GlideUtils.saveImageAndPath(getContext(), resultBitmap);
                                for (int i = 0; i < shareImgList.size(); i++) {
                                    GlideUtils.loadImgSaveLocal1(getContext(), shareImgList.get(i).getImgUrl());
                                }

                            }

                        } catch (IOException e) {
                            // Building the share list can throw IOException. The user then gets a
                            // toast, and nothing is shared or saved.
                            e.printStackTrace();
                            ToastUtil.showToast("获取图片失败！");
                        }
                    }

                }
                // Returning false lets Glide also set the drawable on ivGoodPic as usual.
                return false;
            }
        }).into(ivGoodPic);
    }

    /**
     * Sends one Umeng event named "circle" with a single attribute. The action name is the key and
     * "circle" is the value, so reportUmeng("share_android") sends {share_android: circle}.
     */
    private void reportUmeng(String name) {
        Map<String, Object> map = new HashMap<>();
        map.put(name, "circle");
        MobclickAgent.onEventObject(getContext(), "circle", map);
    }

    /**
     * Mode 1 is for items with goods and checks the platform first. Type 3 needs a stored relation
     * id or pid, or it opens the login page and stops. Type 1 runs the download inside the
     * PddAuthHelper callback. Every other platform proceeds at once. Mode 2 is for items without
     * goods and needs no check. Each branch shows the download dialog with the image count. Mode 1
     * then calls downloadPoster(3), which makes setPoster save the poster and the images instead
     * of sharing them. Mode 2 saves each image URL directly.
     */
    private void savePic(List<String> imgs, int type) {
        if (type == 1) {
            if (circleListBean.getGoodsDetail().getPlatType() == 3) {
                if (!(MemberManager.getInstance().isHaveTaobaoRelationId() || MemberManager.getInstance().isHaveTaobaoPid())) {
                    TBLoginWebActivity.startAct(getContext(), 2);
                    return;
                } else {
                    // The dialog gets 1 and the image count here. saveVideo passes 2 and a video
                    // URL instead.
                    DownLoadDialog.newInstance(1, imgs.size()).show(getChildFragmentManager(), "download");
                    if (type == 1) {
                        downloadPoster(3);
                    } else {
                        for (int i = 0; i < imgs.size(); i++) {
                            GlideUtils.loadImgSaveLocal1(getContext(), imgs.get(i));
                        }
                    }
                }

            } else if (circleListBean.getGoodsDetail().getPlatType() == 1) {
                PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                    @Override
                    public void onPddAuth() {
                        DownLoadDialog.newInstance(1, imgs.size()).show(getChildFragmentManager(), "download");
                        if (type == 1) {
                            downloadPoster(3);
                        } else {
                            for (int i = 0; i < imgs.size(); i++) {
                                GlideUtils.loadImgSaveLocal1(getContext(), imgs.get(i));
                            }
                        }
                    }
                }, 1);
            } else {
                DownLoadDialog.newInstance(1, imgs.size()).show(getChildFragmentManager(), "download");
                if (type == 1) {
                    downloadPoster(3);
                } else {
                    for (int i = 0; i < imgs.size(); i++) {
                        GlideUtils.loadImgSaveLocal1(getContext(), imgs.get(i));
                    }
                }
            }
        } else {
            // On this path an empty image list still shows the dialog, with a count of 0, and
            // saves nothing.
            DownLoadDialog.newInstance(1, imgs.size()).show(getChildFragmentManager(), "download");
            if (type == 1) {
                downloadPoster(3);
            } else {
                for (int i = 0; i < imgs.size(); i++) {
                    GlideUtils.loadImgSaveLocal1(getContext(), imgs.get(i));
                }
            }
        }

    }

    /**
     * Only opens the dialog with the video URL. The video itself is handled by DownLoadDialog.
     */
    private void saveVideo(String video) {
        DownLoadDialog.newInstance(2, video).show(getChildFragmentManager(), "download");
    }

    @NonNull
    @Override
    protected BaseQuickAdapter<CircleListBean, BaseViewHolder> createRecyclerAdapter() {
        // The adapter is built over listBean and stored in circleListAdapter. That field stays
        // null until this runs, and the click setup and the share-count updates both use it.
        circleListAdapter = new CircleListAdapter(listBean, getFragmentManager());
        // The empty view is inflated with no parent and is shown by the adapter when it has no
        // rows.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        TextView view = emptyView.findViewById(R.id.empty_text);
        view.setText("暂无素材");
        circleListAdapter.setEmptyView(emptyView);
        return circleListAdapter;
    }

    /**
     * Chooses each item's view type before appending it to listBean. An item with a video gets 3,
     * whatever its images. Otherwise one image gives 1, two or more give 2, and none gives -1.
     * Example: an empty video string with 3 images gives 2.
     */
    @Override
    public void setItemType(List<CircleListBean> data) {
        for (CircleListBean bean : data) {
            if (!TextUtils.isEmpty(bean.getVideo())) {//视频
                bean.setItemType(3);
            } else {
                if (bean.getImgs().size() == 1) {
                    bean.setItemType(1);
                } else if (bean.getImgs().size() > 1) {
                    bean.setItemType(2);
                } else {
                    bean.setItemType(-1);
                }
            }
            listBean.add(bean);
        }
    }

    /**
     * Sends the tab's module, the tab id as materialType, and the paging values. On success, the
     * page and the has-next flag go to the base class's handleListData; any failure goes to
     * requestError.
     */
    @Override
    protected void onLoadData(int pageNum, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("materialModule", listData.getMaterialModule());
        map.put("materialType", listData.getId());
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        RequestUtils.basePostListRequestByPage(map, API.GET_CIRCLE_LIST, getContext(), CircleListBean.class, new ResponseListPageListener<CircleListBean>() {
            @Override
            public void onSuccess(List<CircleListBean> data, int totalPage, boolean isHasNextPage) {
                handleListData(data, isHasNextPage);
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                requestError();
            }
        });
    }

    @Override
    protected View getFootView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.footview_base, null);
    }

    /**
     * Both callbacks are empty, so this fragment reloads nothing after the user binds an inviter
     * or cancels.
     */
    private void showBindInviterDialog() {
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        dialog.show(getChildFragmentManager(), "bindInviterDialog");
        dialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void refresh() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * The base class's click setup runs first, and these child listeners are then added to the
     * adapter created in createRecyclerAdapter.
     */
    @Override
    protected void onRecyclerItemClick() {
        super.onRecyclerItemClick();
        circleListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long click selects its item without the login check that normal clicks apply.
                // Only the post text view reacts to it.
                circleListBean = (CircleListBean) circleListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_content:
                        Tools.copyToClipboard(circleListBean.getContent());
                        ToastUtil.showToast("复制成功");
                        break;
                }
                return false;
            }
        });
        circleListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Normal clicks need a logged-in user who has an inviter. If either is missing,
                // the handler returns before circleListBean is updated, so it keeps the previously
                // selected item.
                if (!MemberManager.getInstance().isLogin()) {
                    LoginActivity.startAct(getContext());
                    return;
                } else {
                    if (!MemberManager.getInstance().isHaveInviter()) {
                        showBindInviterDialog();
                        return;
                    }
                }
                circleListBean = (CircleListBean) circleListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_product_pic:
                        CircleFragment.isGoPic = true;
                        // An item without goods opens the photo screen directly at index 0. With
                        // goods, the whole item is passed to ConvertHelper with mode 1 and empty
                        // callbacks, so whatever follows the conversion is left to ConvertHelper.
                        // Type 1 first goes through the PddAuthHelper check.
                        if (circleListBean.getGoodsDetail() == null) {
                            PhotoShareActivity.startAct(getContext(), circleListBean, 0, null);
                        } else {
                            switch (circleListBean.getGoodsDetail().getPlatType()) {
                                case 3:
                                    ConvertHelper.getInstants().getTBUrl(getContext(), circleListBean, 1, null, new ConvertHelper.onGetUrlSuccess() {
                                        @Override
                                        public void onGetSuccess(String url, String longUrl) {

                                        }

                                    });
                                    break;
                                case 1:
                                    PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                                        @Override
                                        public void onPddAuth() {
                                            ConvertHelper.getInstants().getPddUrl(getContext(), circleListBean, 1, null, new ConvertHelper.onGetUrlSuccess() {
                                                @Override
                                                public void onGetSuccess(String url, String shortUrl) {

                                                }

                                            });
                                        }
                                    }, 1);

                                    break;
                                case 2:
                                    ConvertHelper.getInstants().getJDUrl(getContext(), circleListBean, 1, null, new ConvertHelper.onGetUrlSuccess() {
                                        @Override
                                        public void onGetSuccess(String url, String shortUrl) {

                                        }

                                    });
                                    break;
                                case 4:
                                    ConvertHelper.getInstants().getVIPUrl(getContext(), circleListBean, 1, null, new ConvertHelper.onGetUrlSuccess() {
                                        @Override
                                        public void onGetSuccess(String url, String longUrl) {

                                        }

                                    });
                                    break;
                                case 11:
                                    ConvertHelper.getInstants().getKaoLaUrl(getContext(), circleListBean, 1, null, new ConvertHelper.onGetUrlSuccess() {
                                        @Override
                                        public void onGetSuccess(String url, String longUrl) {

                                        }

                                    });
                                    break;
                            }
                        }

                        break;
                    case R.id.tv_detail:
                        // circleListBean is non-null here, but getGoodsDetail() is assumed
                        // non-null. Each platform type opens its own detail screen, and type 1
                        // first passes the PddAuthHelper check. Unlisted types do nothing.
                        if (circleListBean != null) {
                            switch (circleListBean.getGoodsDetail().getPlatType()) {
                                case 2:
                                    GoodsDetailJDActivity.startAct(getContext(), circleListBean.getGoodsDetail().getStrGoodsId());
                                    break;
                                case 1:
                                    PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                                        @Override
                                        public void onPddAuth() {
                                            GoodsDetailPDDActivity.startAct(getContext(), circleListBean.getGoodsDetail().getId(), circleListBean.getGoodsDetail().getSearchId());
                                        }
                                    }, 1);


                                    break;
                                case 3:
                                    if (!TextUtils.isEmpty(circleListBean.getGoodsDetail().getCouponShareUrl())) {
                                        String couponLink = "";
                                        if (circleListBean.getGoodsDetail().getCouponShareUrl().startsWith("https")) {
                                            couponLink = circleListBean.getGoodsDetail().getCouponShareUrl();
                                        } else {
                                            couponLink = "https:" + circleListBean.getGoodsDetail().getCouponShareUrl();
                                        }
                                        GoodsDetailTBActivity.startAct(getContext(), String.valueOf(circleListBean.getGoodsDetail().getId()), 8);
                                    } else {
                                        GoodsDetailTBActivity.startAct(getContext(), String.valueOf(circleListBean.getGoodsDetail().getId()), 8);
                                    }
                                    break;
                                case 4:
                                    GoodsDetailVIPActivity.startAct(getContext(), circleListBean.getGoodsDetail().getId(), false);
                                    break;
                                case 12:
                                    GoodsDetailDYActivity.startAct(getContext(), circleListBean.getGoodsDetail().getStrGoodsId(), 8);
                                    break;
                                case 11:
                                    GoodsDetailKLActivity.startAct(getContext(), circleListBean.getGoodsDetail().getId());
                                    break;
                            }
                        }

                        break;
                    case R.id.tv_download:
                        // Asks for read and write storage access, and the interceptor shows the
                        // storage explanation text. needsPermission runs only when every requested
                        // permission is granted; a partial grant does nothing.
                        XXPermissions.with(getContext()).permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage))).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {
                                if (all) {
                                    needsPermission();
                                }
                            }
                        });
                        break;

                    case R.id.tv_share:
                        // Each path shows the share dialog at most once. An item without goods
                        // shows it at once. Type 3 needs a relation id or pid, or it opens the
                        // login page and returns. Type 1 shows it after the PddAuthHelper check.
                        // Any other type shows it from the second block. Example: type 2 skips the
                        // first block and opens the dialog in the second.
                        if (circleListBean.getGoodsDetail() != null) {
                            if (circleListBean.getGoodsDetail().getPlatType() == 3) {
                                if (!(MemberManager.getInstance().isHaveTaobaoRelationId() || MemberManager.getInstance().isHaveTaobaoPid())) {
                                    TBLoginWebActivity.startAct(getContext(), 2);
                                    return;
                                } else {
                                    reportUmeng("share_android");
                                    ShareDialog.newInstance(circleListBean).show(getFragmentManager(), "share");
                                }
                            }


                        } else {
                            reportUmeng("share_android");
                            ShareDialog.newInstance(circleListBean).show(getFragmentManager(), "share");
                        }
                        if (circleListBean.getGoodsDetail() != null) {
                            if (circleListBean.getGoodsDetail().getPlatType() == 1) {
                                PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                                    @Override
                                    public void onPddAuth() {
                                        reportUmeng("share_android");
                                        ShareDialog.newInstance(circleListBean).show(getFragmentManager(), "share");
                                    }
                                }, 1);
                            } else if (circleListBean.getGoodsDetail().getPlatType() != 3) {
                                reportUmeng("share_android");
                                ShareDialog.newInstance(circleListBean).show(getFragmentManager(), "share");
                            }
                        }

                        break;
                }
            }
        });
    }

    /**
     * Records a share or download of the given type on the server. On success, it adds one to
     * shareNum for every row with a matching id and refreshes each of those rows. If the request
     * fails, the server's message is shown and no count changes.
     */
    public void reportClick(int circleId, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", circleId);
        map.put("type", type);
        RequestUtils.basePostRequest(map, API.SHARE_RECORD, getContext(), new ResponseNullDataListener() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }

            @Override
            public void onSuccess(int code, String errorMsg) {

                for (int i = 0; i < listBean.size(); i++) {
                    if (listBean.get(i).getId() == circleId) {
                        listBean.get(i).setShareNum(listBean.get(i).getShareNum() + 1);
                        circleListAdapter.notifyItemChanged(i);
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread, so it can touch the adapter directly. Every row with the event's id
     * gets its share count raised by one and is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareEvent bean) {
        if (bean != null) {
            int id = bean.id;
            for (int i = 0; i < listBean.size(); i++) {
                if (listBean.get(i).getId() == id) {
                    listBean.get(i).setShareNum(listBean.get(i).getShareNum() + 1);
                    circleListAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Posting a CircleListBean asks for a copyable link. Every registered instance of this
     * fragment receives the event. The parameter hides the circleListBean field, so the current
     * selection is left unchanged. The same login and inviter checks apply, and getGoodsDetail()
     * must be non-null. Type 3 copies only the long URL. Types 1, 2, 4 and 11 copy the post text,
     * a label line and the converted URL. Other types copy nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CircleListBean circleListBean) {
        if (!MemberManager.getInstance().isLogin()) {
            LoginActivity.startAct(getContext());
            return;
        } else {
            if (!MemberManager.getInstance().isHaveInviter()) {
                showBindInviterDialog();
                return;
            }
        }
        switch (circleListBean.getGoodsDetail().getPlatType()) {
            case 3:
                // Mode -1 marks this as the copy flow, unlike the mode 1 that the picture click
                // passes.
                ConvertHelper.getInstants().getTBUrl(getContext(), circleListBean, -1, null, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String longUrl) {
                        Tools.copyToClipboard(longUrl);
                        ToastUtil.showToast("复制成功");
                    }

                });
                break;
            case 1:
                PddAuthHelper.isPddAuth(getContext(), new PddAuthHelper.onPddAuth() {
                    @Override
                    public void onPddAuth() {
                        ConvertHelper.getInstants().getPddUrl(getContext(), circleListBean, -1, null, new ConvertHelper.onGetUrlSuccess() {
                            @Override
                            public void onGetSuccess(String url, String shortUrl) {
                                // The copied text has three lines: the post content, the fixed
                                // label line, and the converted URL.
                                Tools.copyToClipboard(circleListBean.getContent() + "\n" + "【抢购地址】" + "{复制后生成链接}" + "\n" + url);
                                ToastUtil.showToast("复制成功");
                            }

                        });
                    }
                }, 1);
                break;
            case 2:
                ConvertHelper.getInstants().getJDUrl(getContext(), circleListBean, -1, null, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String shortUrl) {
                        Tools.copyToClipboard(circleListBean.getContent() + "\n" + "【抢购地址】" + "{复制后生成链接}" + "\n" + url);
                        ToastUtil.showToast("复制成功");
                    }

                });
                break;
            case 4:
                ConvertHelper.getInstants().getVIPUrl(getContext(), circleListBean, -1, null, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String longUrl) {
                        Tools.copyToClipboard(circleListBean.getContent() + "\n" + "【抢购地址】" + "{复制后生成链接}" + "\n" + url);
                        ToastUtil.showToast("复制成功");
                    }

                });
                break;
            case 11:
                ConvertHelper.getInstants().getKaoLaUrl(getContext(), circleListBean, -1, null, new ConvertHelper.onGetUrlSuccess() {
                    @Override
                    public void onGetSuccess(String url, String longUrl) {
                        Tools.copyToClipboard(circleListBean.getContent() + "\n" + "【抢购地址】" + "{复制后生成链接}" + "\n" + url);
                        ToastUtil.showToast("复制成功");
                    }

                });
                break;
        }
    }

    /**
     * The isRegistered check covers a fragment whose obtainArgs never ran, so unregister is never
     * called on an unregistered subscriber.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
