/*
 * Shows a product's images in a swipeable pager whose first page is a generated share poster, and
 * saves the current page to storage. The launch extras are read into fields, and initView builds
 * the poster from the on-screen layout for the listed platform types. When the main image loads,
 * setPoster captures that layout as a bitmap and hands it to bitmapCompressor, which goes on to
 * getPhotoList and initFragment. The save button asks for storage permission and then calls
 * photoSave. Page 0 is rebuilt off-screen by getGoodsBitmap or getGoodsBitmapTB, and any other
 * page is downloaded from its gallery URL.
 */
package com.ralmetec.duoduo.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.PhotoFragmentAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.PhotoBean;
import com.ralmetec.duoduo.helper.ShotHelper;
import com.ralmetec.duoduo.ui.fragment.PhotoFragment;
import com.ralmetec.duoduo.ui.view.RatioImageView;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.QrCodeUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoActivity extends BaseActivity {
	private GoodsDetailBean detailBean;
	/**
	 * Page to open first, from the launch extra; it defaults to 0 and is also used for the initial
	 * "n/total" counter.
	 */
	private int currentItem;
	@BindView(R.id.photo_view_pager)
	ViewPager photoViewPager;
	@BindView(R.id.photo_text)
	TextView photoText;
	@BindView(R.id.photo_save)
	ImageView photoSave;
	@BindView(R.id.normal_toolbar_ic_back)
	ImageView normalToolbarIcBack;
	private List<PhotoBean> beanList;
	@BindView(R.id.iv_qrcode)
	ImageView ivQrcode;
	@BindView(R.id.ll_old_price)
	LinearLayout llOldPrice;
	@BindView(R.id.tv_good_name)
	TextView tvGoodName;
	@BindView(R.id.tv_now_price)
	TextView tvNowPrice;
	@BindView(R.id.tv_juan_price)
	TextView tvJuanPrice;
	@BindView(R.id.tv_old_price)
	TextView tvOldPrice;
	@BindView(R.id.tv_platform_des)
	TextView tvPlatformDes;
	@BindView(R.id.iv_good_pic)
	RatioImageView ivGoodPic;
	@BindView(R.id.ll_recommend_poster)
	LinearLayout llRecommendPoster;
	/**
	 * Index of the page now shown; initFragment sets it and the page listener updates it, and
	 * photoSave uses it to choose between the poster and a gallery URL.
	 */
	private int position;
	@BindView(R.id.iv_finger)
	ImageView ivFinger;
	/**
	 * Content encoded into the QR code on both the on-screen poster and the off-screen posters.
	 */
	private String qrCodeUrl;

	@BindView(R.id.iv_platform)
	ImageView ivPlatform;
	@BindView(R.id.ll_juan)
	LinearLayout ll_juan;

	/**
	 * Puts the three values under the keys that obtainArgs reads back, so the key strings in both
	 * methods must stay identical.
	 */
	public static void startAct(Context context, GoodsDetailBean detailBean, int currentItem,String qrCodeUrl) {
		Intent intent = new Intent(context, PhotoActivity.class);
		intent.putExtra("detailBean", detailBean);
		intent.putExtra("currentItem", currentItem);
		intent.putExtra("qrCodeUrl", qrCodeUrl);
		context.startActivity(intent);
	}


	/**
	 * 获取参数
	 *
	 * @param intent 意图
	 */
	@Override
	public void obtainArgs(@NonNull Intent intent) {
		super.obtainArgs(intent);
		// The bean travels as a Serializable extra, so GoodsDetailBean must stay serializable for
		// the cast to succeed.
		detailBean = (GoodsDetailBean) getIntent().getSerializableExtra("detailBean");
		currentItem = getIntent().getIntExtra("currentItem", 0);
		qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
	}

	@Override
	protected int getContentViewLayout() {
		return R.layout.activity_photo;
	}

	@Override
	protected void initView() {
		super.initView();
		initImmersionBarBase();
		// With no bean or an empty gallery no poster is built, so the pager never gets an adapter.
		if (detailBean == null) return;
		if (detailBean.getGalleryUrls() == null || detailBean.getGalleryUrls().size() == 0) return;
		int platType = detailBean.getPlatType();
		// Only these six platform types get a poster and pager; any other value leaves the screen
		// without pages.
		if (platType == 1 || platType == 2 || platType == 3 || platType == 4 || platType == 11 || platType == 12) {
			setPoster(qrCodeUrl, false);
		}

	}


	/**
	 * Fills the visible poster layout, loads the main image, then captures the whole layout as a
	 * bitmap; isDownload chooses between saving that bitmap and showing it as pager page 0.
	 */
	private void setPoster(String url, boolean isDownload) {
		Bitmap bitmap = QrCodeUtil.createQRCode(url);
		ivQrcode.setImageBitmap(bitmap);
		tvGoodName.setText(detailBean.getName());
		tvNowPrice.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
		tvJuanPrice.setText(NumUtil.fenToYuanString(detailBean.getCouponDiscount()));
		tvOldPrice.setText("原价 ¥" + NumUtil.fenToYuanString(detailBean.getOriginPrice()));
		int platType = detailBean.getPlatType();
		// Chooses the platform icon and buy hint per platform; a type without a case keeps the
		// layout's defaults.
		switch (platType){
			case 1:
				ivPlatform.setImageResource(R.mipmap.icon_goods_source_pinduoduo);
				tvPlatformDes.setText("长按识别二维码进入购买");
				break;
			case 2:
				ivPlatform.setImageResource(R.mipmap.icon_goods_source_jingdong);
				tvPlatformDes.setText("长按识别二维码进入购买");
				break;
			case 4:
				ivPlatform.setImageResource(R.mipmap.icon_good_source_vip);
				tvPlatformDes.setText("长按识别二维码进入购买");
				// INVISIBLE hides the coupon row but keeps its space, so the poster's layout does
				// not shift.
				ll_juan.setVisibility(View.INVISIBLE);
				break;
			case 3:
				ivFinger.setVisibility(View.GONE);
				ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
				tvPlatformDes.setText("长按识别二维码\n>复制淘口令>打开淘宝\n即可购买");
				// Seller type 1 swaps the icon set just above for the second Taobao-family icon;
				// every other value keeps the first one.
				if (detailBean.getSellerType()!= 1){
					ivPlatform.setImageResource(R.mipmap.icon_goods_source_taobao);
				}else {
					ivPlatform.setImageResource(R.mipmap.icon_goods_source_tianmao);
				}
				break;
			case 12:
				ivPlatform.setImageResource(R.mipmap.icon_good_source_douyin);
				tvPlatformDes.setText("长按识别二维码\n>复制口令>打开抖音\n即可购买");
				ll_juan.setVisibility(View.INVISIBLE);
				break;
			case 11:
				ivPlatform.setImageResource(R.mipmap.icon_goods_source_kaola);
				tvPlatformDes.setText("长按识别二维码进入购买");
				ll_juan.setVisibility(View.INVISIBLE);
				break;

		}
		//海报主图
		RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				// The drawable is set by hand so the layout holds the image before the capture
				// below; returning false still lets Glide set it on the target as usual.
				ivGoodPic.setImageDrawable(resource);
				//生成海报图片
				llRecommendPoster.post(new Runnable() {
					@Override
					public void run() {
						// Posting to the view's queue delays the capture until after the layout
						// pass caused by the new image, so the snapshot has the image and final
						// sizes.
						Bitmap bitmap = ShotHelper.shotCirclePoster(llRecommendPoster, PhotoActivity.this, false);
						if (null != bitmap) {
							// The return skips bitmapCompressor, so a download never rebuilds the
							// pager.
							if (isDownload) {
								Tools.saveBitmapToSdCard(PhotoActivity.this, bitmap, "exampleshop" + System.currentTimeMillis());
								ToastUtil.showToast("下载成功！");
								return;
							}
							bitmapCompressor(bitmap);
						} else {
							ToastUtil.showToast("生成图片失败！");
						}
					}
				});
				return false;
			}
		};
		// Both sizes are the screen width, so a square image is requested; the poster uses
		// getImageUrl while the pager pages use getGalleryUrls.
		Glide.with(PhotoActivity.this).load(detailBean.getImageUrl()).override(Tools.getScreenWidth(), Tools.getScreenWidth()).addListener(requestListener).into(ivGoodPic);
	}


	/**
	 * 获取商品海报信息
	 */
	private void getGoodsBitmap(boolean isDownload) {
		// The dialog is started before validation, so each exit path below must stop it.
		startProgressDialog(true);
		if (TextUtils.isEmpty("qrCodeUrl") || detailBean == null || detailBean.getGalleryUrls() == null || detailBean.getGalleryUrls().size() == 0) {
			stopProgressDialog();
			return;
		}
		//生成二维码
		Bitmap codeBitmap = QrCodeUtil.createQRCode(qrCodeUrl, 500);
		//获取商品分享海报整体的布局
		View goodsidll = LayoutInflater.from(this).inflate(R.layout.share_goodsposter, null);
		// The inflated tree is never attached to a window, so it has no size until it is measured
		// and laid out by hand in onResourceReady.
		NestedScrollView rootView = goodsidll.findViewById(R.id.root_layout);
		ImageView qrcodeImg = goodsidll.findViewById(R.id.qrcode_img);
		qrcodeImg.setImageBitmap(codeBitmap);
		TextView goodsName = goodsidll.findViewById(R.id.goods_name);
		TextView goodsActual = goodsidll.findViewById(R.id.goods_actual);
		TextView goodsActual1 = goodsidll.findViewById(R.id.goods_actual1);
		TextView goodsOriginPrice = goodsidll.findViewById(R.id.goods_originPrice);
		TextView goodsSales = goodsidll.findViewById(R.id.goods_sales);
		// Platform type 3 has no case here because photoSave sends it to getGoodsBitmapTB; an
		// unmatched type leaves the name text unset.
		int platType = detailBean.getPlatType();
		switch (platType){
			case 1:
				Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_pinduoduo), 1);
				break;
			case 2:
				Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_jingdong), 1);
				break;
			case 4:
				Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_vip), 1);
				break;
			case 11:
				Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_kaola), 1);
				break;
			case 12:
				Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_douyin), 1);
				break;
		}

		goodsActual.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
		goodsActual1.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
		goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(detailBean.getOriginPrice()));
		// The sales tip is joined directly to the suffix, for example a tip of 120 gives "120人已购".
		goodsSales.setText(detailBean.getSalesTip() + "人已购");
		//商品主图
		final RatioImageView goodsImg = goodsidll.findViewById(R.id.goods_img);
		RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				ToastUtil.showToast("生成图片失败");
				stopProgressDialog();
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				goodsImg.setImageDrawable(resource);
				// UNSPECIFIED in both directions lets the scroll view take its full content size,
				// so the capture holds the whole poster and not only a screen's worth.
				rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
				/*  生成bitmap */
				Bitmap bitmap = ShotHelper.getMagicDrawingCache(rootView);
				// A null capture only shows a toast, and the dialog is still stopped below.
				if (null != bitmap) {
					if (isDownload) {//保存图片
						Tools.saveBitmapToSdCard(PhotoActivity.this, bitmap, "exampleshop" + System.currentTimeMillis());
						ToastUtil.showToast("下载成功！");
					} else {
						bitmapCompressor(bitmap);
					}
				} else {
					ToastUtil.showToast("生成图片失败！");
				}
				// Stopping the dialog here and in onLoadFailed covers both ways the Glide request
				// can end.
				stopProgressDialog();
				return false;
			}
		};
		// The off-screen poster uses the first gallery URL, which also stands for page 0 of the
		// pager.
		Glide.with(this).load(detailBean.getGalleryUrls().get(0)).override(Tools.getScreenWidth(), Tools.getScreenWidth()).addListener(requestListener).into(goodsImg);
	}

	/**
	 * 获取商品海报信息
	 */
	private void getGoodsBitmapTB(boolean isDownload) {
		// Same flow as getGoodsBitmap with the Taobao layout; the only difference is that the name
		// icon depends on seller type, not platform type.
		startProgressDialog(true);
		if (detailBean == null || detailBean.getGalleryUrls() == null || detailBean.getGalleryUrls().size() == 0) {
			stopProgressDialog();
			return;
		}
		//生成二维码
		Bitmap codeBitmap = QrCodeUtil.createQRCode(qrCodeUrl, 500);
		//获取商品分享海报整体的布局
		View goodsidll = LayoutInflater.from(this).inflate(R.layout.share_goodsposter_tb, null);
		NestedScrollView rootView = goodsidll.findViewById(R.id.root_layout);
		ImageView qrcodeImg = goodsidll.findViewById(R.id.qrcode_img);
		qrcodeImg.setImageBitmap(codeBitmap);
		TextView goodsName = goodsidll.findViewById(R.id.goods_name);
		TextView goodsActual = goodsidll.findViewById(R.id.goods_actual);
		TextView goodsActual1 = goodsidll.findViewById(R.id.goods_actual1);
		TextView goodsOriginPrice = goodsidll.findViewById(R.id.goods_originPrice);
		TextView goodsSales = goodsidll.findViewById(R.id.goods_sales);
		// Seller type 0 and 1 pick the two icons; any other value leaves goodsName without its
		// text or icon.
		int sellerType = detailBean.getSellerType();
		switch (sellerType) {
			case 0:
				Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 1);
				break;
			case 1:
				Tools.setDrawableInTxt(goodsName, detailBean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_tianmao), 1);
				break;
		}
		goodsActual.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
		goodsActual1.setText(NumUtil.fenToYuanString(detailBean.getDiscountedPrice()));
		goodsOriginPrice.setText("原价" + NumUtil.fenToYuanString(detailBean.getOriginPrice()));
		goodsSales.setText(detailBean.getSalesTip() + "人已购");
		//商品主图
		final RatioImageView goodsImg = goodsidll.findViewById(R.id.goods_img);
		RequestListener<Drawable> requestListener = new RequestListener<Drawable>() {
			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				ToastUtil.showToast("生成图片失败");
				stopProgressDialog();
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				goodsImg.setImageDrawable(resource);
				// Manual measure and layout are needed here too, for the same reason as in
				// getGoodsBitmap.
				rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
				/*  生成bitmap */
				Bitmap bitmap = ShotHelper.getMagicDrawingCache(rootView);
				if (null != bitmap) {
					if (isDownload) {//保存图片
						Tools.saveBitmapToSdCard(PhotoActivity.this, bitmap, "exampleshop" + System.currentTimeMillis());
						ToastUtil.showToast("下载成功！");
					} else {
						bitmapCompressor(bitmap);
					}
				} else {
					ToastUtil.showToast("生成图片失败！");
				}
				stopProgressDialog();
				return false;
			}
		};
		// Square request at screen width, matching the other poster paths.
		Glide.with(this).load(detailBean.getGalleryUrls().get(0)).override(Tools.getScreenWidth(), Tools.getScreenWidth()).addListener(requestListener).into(goodsImg);
	}

	/**
	 * 压缩
	 */
	private void bitmapCompressor(Bitmap bitmap) {
		// The compressed bitmap, not the raw capture, becomes the pager's first page.
		Bitmap bitmap1 = Tools.compressMatrix(bitmap);
		getPhotoList(bitmap1);
	}

	private void getPhotoList(Bitmap bitmap) {
		// A new list is built on each call, so the pager always has exactly as many pages as the
		// gallery has URLs, for example 4 URLs give the poster plus URLs 1 to 3.
		beanList = new ArrayList<>();
		for (int i = 0; i < detailBean.getGalleryUrls().size(); i++) {
			PhotoBean photoBean = new PhotoBean();
			// Index 0 holds the poster as bytes in place of gallery URL 0; the other indices keep
			// their URLs, so page i matches getGalleryUrls().get(i) for i above 0.
			if (i == 0) {
				photoBean.setBitmapByte(Tools.bitmap2Bytes(bitmap));
				photoBean.setUseBitmap(true);//是位图
			} else {
				photoBean.setUseBitmap(false);
				photoBean.setImgUrl(detailBean.getGalleryUrls().get(i));
			}
			beanList.add(photoBean);
		}
		// Building the fragments here means the pager only appears after a capture has finished.
		initFragment();
	}

	/**
	 * 初始化
	 */
	private void initFragment() {
		if (beanList == null) return;
		List<Fragment> fragmentList = new ArrayList<>();
		for (PhotoBean photo : beanList) {
			fragmentList.add(PhotoFragment.newInstance(photo));
		}
		// Each call makes a new adapter and adds another page listener on the same pager.
		PhotoFragmentAdapter adapter = new PhotoFragmentAdapter(getSupportFragmentManager(), fragmentList);
		photoViewPager.setAdapter(adapter);
		photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Stored in the field so photoSave knows which page to save; the counter is
				// 1-based, for example page index 2 of 5 shows "3/5".
				PhotoActivity.this.position = position;
				photoText.setText((position + 1) + "/" + beanList.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// setCurrentItem on the first page fires no selection callback, so the counter and
		// position are also set by hand below.
		photoViewPager.setCurrentItem(currentItem);
		photoText.setText((currentItem + 1) + "/" + beanList.size());
		position = currentItem;
	}

	@OnClick(R.id.photo_save)
	public void onViewClicked() {
		// Asks for read and write storage together, with the interceptor showing the storage
		// explanation text.
		XXPermissions.with(this)
				.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.interceptor(new PermissionInterceptor(PhotoActivity.this.getResources().getString(R.string.desc_storage)))
				.request(new OnPermissionCallback() {
					@Override
					public void onGranted(@NonNull @NotNull List<String> permissions, boolean all) {
						// Saving starts only when every requested permission is granted; a partial
						// grant does nothing.
						if (all) {
							photoSave();
						}
					}
				});
	}

	//保存图片
	private void photoSave() {
		// Page 0 holds the generated poster bitmap, not a downloadable URL, so it is rebuilt
		// off-screen at full layout size and saved.
		if (position == 0) {
			int platType = detailBean.getPlatType();
			// Types 1, 2, 4, 11 and 12 use the general layout and type 3 the Taobao one; any other
			// type saves nothing.
			if (platType == 1 || platType == 2 || platType == 4 || platType == 11 || platType == 12) {
				getGoodsBitmap(true);
			} else if (platType == 3) {
				getGoodsBitmapTB(true);
			}
		} else {
			// Other pages are saved from their gallery URL at the same index, which lines up with
			// getPhotoList.
			ToastUtil.showToast("开始下载");
			//保存图片
			GlideUtils.loadImgSaveLocal(this, detailBean.getGalleryUrls().get(position));
		}

	}

}
