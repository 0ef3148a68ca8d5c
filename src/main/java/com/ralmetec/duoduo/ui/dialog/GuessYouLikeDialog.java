/*
 * Shows a recommended product in a centred dialog that cannot be cancelled, and sends its buttons
 * to buy, detail or share flows. The product arrives as a serialized GoodsDetailBean in the
 * fragment arguments. It is read back in onCreate and drives both initView and every click branch.
 * Purchase and share clicks first require a logged-in member with an inviter; otherwise they open
 * the login screen or the bind-inviter dialog. Link conversion uses RequestUtils posts whose
 * callbacks open GoodsShareActivity, the Taobao app or a web page, or show the server message as a
 * toast.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.DouYinUrlBean;
import com.ralmetec.duoduo.bean.GoodsDetailBean;
import com.ralmetec.duoduo.bean.LinkBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.helper.DouYinHelper;
import com.ralmetec.duoduo.helper.TBHelper;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.GoodsDetailDYActivity;
import com.ralmetec.duoduo.ui.activity.GoodsDetailTBActivity;
import com.ralmetec.duoduo.ui.activity.GoodsShareActivity;
import com.ralmetec.duoduo.ui.activity.LinkWebActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.TBLoginWebActivity;
import com.ralmetec.duoduo.util.GlideUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class GuessYouLikeDialog extends BaseDialogFragment {

	@BindView(R.id.iv_goods_pic)
	ImageView ivGoodsPic;
	@BindView(R.id.tv_good_name)
	TextView tvGoodName;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.ll_price)
	LinearLayout llPrice;
	@BindView(R.id.tv_rebate)
	TextView tvRebate;
	@BindView(R.id.hint_left_btn)
	TextView hintLeftBtn;
	@BindView(R.id.hint_right_btn)
	TextView hintRightBtn;
	@BindView(R.id.ll_top)
	LinearLayout llTop;
	@BindView(R.id.iv_dismiss)
	ImageView ivDismiss;
	@BindView(R.id.tv_suanli)
	TextView tvSuanli;
	/**
	 * Restored from the "goodDetail" argument in onCreate. initView dereferences it with no null
	 * check, and every click branch reads it.
	 */
	private GoodsDetailBean bean;

	/**
	 * The key "goodDetail" must match the one read in onCreate. Passing the bean through
	 * arguments, not a field, lets it survive fragment recreation.
	 */
	public static GuessYouLikeDialog newInstance(GoodsDetailBean bean) {
		Bundle args = new Bundle();
		args.putSerializable("goodDetail", bean);
		GuessYouLikeDialog fragment = new GuessYouLikeDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
		bean = (GoodsDetailBean) getArguments().getSerializable("goodDetail");
		// Together with setCanceledOnTouchOutside(false) in onViewCreated, neither back nor an
		// outside tap closes the dialog, so iv_dismiss is the user's only way out.
		setCancelable(false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onStart() {
		super.onStart();

		Window window = getDialog().getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.CENTER;
		// Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 1080
		// * 8 / 10 = 864, which is 80% of the width.
		attributes.width = Tools.getScreenWidth() * 8 / 10;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(attributes);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.dialog_guess_you_like;
	}

	@Override
	protected void initView() {
		GlideUtils.loadImage(getContext(), ivGoodsPic, bean.getImageUrl());
		// Plat type 12 takes the DouYin icon here and the DouYin branches in the click handler;
		// any other value is handled as Taobao.
		if (bean.getPlatType() == 12) {
			Tools.setDrawableInTxt1(tvGoodName, bean.getName(), Tools.getDrawable(R.mipmap.icon_good_source_douyin), 0);
		} else {
			Tools.setDrawableInTxt1(tvGoodName, bean.getName(), Tools.getDrawable(R.mipmap.icon_goods_source_taobao), 0);
		}
		tvPrice.setText(NumUtil.fenToYuanString(bean.getDiscountedPrice()));
		tvRebate.setText("预估返" + NumUtil.fenToYuanString(bean.getRebate()));
		// The "绿钻+" line is removed from layout entirely when the function switch turns off
		// arithmetic force display.
		if (!FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowArithmeticForce()) {
			tvSuanli.setVisibility(View.GONE);
		} else {
			tvSuanli.setText("绿钻+" + bean.getArithmeticForceE());
		}
	}

	@OnClick({R.id.hint_left_btn, R.id.hint_right_btn, R.id.iv_dismiss, R.id.tv_convert})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.hint_left_btn:
				// Gate order matters: login is checked first, then the inviter, and the bean only
				// after both, so a logged-out or unbound user never reaches a network call.
				if (MemberManager.getInstance().isLogin()) {
					if (MemberManager.getInstance().isHaveInviter()) {
						if (bean != null) {
							if (bean.getPlatType() == 12) {
								DouYinHelper.GetDouyinUrl(getContext(), bean.getStrGoodsId(), 12);
							} else {
								//淘宝
								checkTaobaoPidAndOpenTaobao(false);
							}
						} else {
							ToastUtil.showToast("获取商品详情失败，请重试！");
							return;
						}
					} else {
						showBindInviterDialog();
					}
				} else {
					LoginActivity.startAct(getContext());
				}
				break;
			case R.id.hint_right_btn:
				// The detail branch has no login or inviter gate. It opens the DouYin or Taobao
				// detail screen using the same plat type test.
				if (bean.getPlatType() == 12) {
					GoodsDetailDYActivity.startAct(getContext(), bean.getStrGoodsId());
				} else {
					GoodsDetailTBActivity.startAct(getContext(), bean.getTbGoodsId(), bean.getCouponId());
				}
				break;
			case R.id.iv_dismiss:
				dismissAllowingStateLoss();
				break;
			case R.id.tv_convert:
				if (MemberManager.getInstance().isLogin()) {
					if (MemberManager.getInstance().isHaveInviter()) {
						if (bean != null) {
							if (bean.getPlatType() == 12) {
								getDyUrl(getContext(), bean.getStrGoodsId());
							} else {
								// Taobao sharing needs both a relation ID and a PID on the member.
								// Missing either one opens the Taobao authorization page with
								// argument 1 instead of converting.
								if (!MemberManager.getInstance().isHaveTaobaoRelationId() || !MemberManager.getInstance().isHaveTaobaoPid()) {
									TBLoginWebActivity.startAct(getContext(), 1);
								} else {
									getTBUrl(getContext(), bean.getGoodsId() + "", bean.getCouponShareUrl());
								}
							}
						} else {
							ToastUtil.showToast("获取商品详情失败，请重试！");
						}
					} else {
						showBindInviterDialog();
					}
				} else {
					LoginActivity.startAct(getContext());
				}
				break;

		}
	}

	/**
	 * Posts the DouYin goods ID, with fixed extent and appId values, to the DouYin convert
	 * endpoint. The returned share command goes to GoodsShareActivity with the current bean; a
	 * null response body is ignored with no feedback.
	 */
	private void getDyUrl(Context context, String goodsId) {
		Map<String, Object> param = new HashMap<>();
		param.put("dyGoodsId", goodsId);
		param.put("extent", 1);
		param.put("appId", "tldd");
		RequestUtils.basePostRequest(param, API.DY_CONVERT_URL, context, DouYinUrlBean.class, new ResponseBeanListener<DouYinUrlBean>() {
			@Override
			public void onSuccess(DouYinUrlBean douYinUrlBean, String msg) {
				if (douYinUrlBean != null) {
					GoodsShareActivity.startAct(context, bean, douYinUrlBean.getShareCommand());
				}
			}

			@Override
			public void onFail(int code, String msg) {
				ToastUtil.showToast(msg);
			}
		});
	}

	public void getTBUrl(Context context, String goodsId, String url) {
		// Returns early only when both the relation ID and the PID are missing, opening the
		// authorization page with argument 2. The caller in onViewClicked has already required
		// both.
		if (!MemberManager.getInstance().isHaveTaobaoRelationId() && !MemberManager.getInstance().isHaveTaobaoPid()) {
			TBLoginWebActivity.startAct(context, 2);
			return;
		}
		Map<String, Object> param = new HashMap<>();
		if (!url.contains("https") && url.contains("http")) {
			url = url.substring(5);
		}
		if (url.startsWith("https")) {
			param.put("url", url);
		} else {
			param.put("url", "https:" + url);
		}
		RequestUtils.basePostRequest(param, API.CONVETER_TB, context, LinkBean.class, new ResponseBeanListener<LinkBean>() {
			@Override
			public void onSuccess(LinkBean linkBean, String msg) {
				if (linkBean != null) {
					// The app URL is preferred and the short URL is the fallback. If both are
					// empty, the empty app URL is still passed to the share screen.
					String url = linkBean.getAppUrl();
					if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
						url = linkBean.getAppUrl();
					} else if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
						url = linkBean.getAppShortUrl();
					}
					GoodsShareActivity.startAct(getContext(), bean, url);
				}
			}

			@Override
			public void onFail(int code, String msg) {
				ToastUtil.showToast(msg);
			}
		});
	}

	private void showBindInviterDialog() {
		// Shown through this dialog's fragment manager under the tag "bindInviterDialog"; this
		// dialog is not dismissed.
		BindInviterDialog.newInstance().show(getFragmentManager(), "bindInviterDialog");
	}

	private void checkTaobaoPidAndOpenTaobao(boolean isShare) {

		if (!MemberManager.getInstance().isHaveTaobaoRelationId() || !MemberManager.getInstance().isHaveTaobaoPid()) {
			TBLoginWebActivity.startAct(getContext(), 1);
		} else {
			getGoodsLink(isShare);
		}
	}

	/**
	 * Fetches a buy link for the Taobao goods and coupon IDs while a progress dialog is shown.
	 * Both callbacks stop the progress dialog first, so it closes on either outcome.
	 */
	private void getGoodsLink(boolean share) {
		startProgressDialog(true);
		Map<String, Object> param = new HashMap<>();
		param.put("tbGoodsId", bean.getTbGoodsId());
		param.put("couponId", bean.getCouponId());
		RequestUtils.basePostRequest(param, API.TB_GOODS_LINK_URL, getContext(), LinkBean.class, new ResponseBeanListener<LinkBean>() {
			@Override
			public void onSuccess(LinkBean linkBean, String msg) {
				stopProgressDialog();
				if (linkBean != null) {
					String url = linkBean.getAppShortUrl();
					if (!TextUtils.isEmpty(linkBean.getAppShortUrl())) {
						url = linkBean.getAppShortUrl() + "?";
					} else if (!TextUtils.isEmpty(linkBean.getAppUrl())) {
						url = linkBean.getAppUrl() + "&";
					}
					if (TextUtils.isEmpty(url)) {
						return;
					}
					if (!url.startsWith("https:") && !url.startsWith("http:")) {
						url = "https:" + url;
					}

					if (!share) {
						// With the Taobao package installed, the link opens in that app via
						// TBHelper; otherwise it opens in LinkWebActivity, started with the
						// application context.
						if (Tools.checkHasInstalledApp(LauncherApplication.getInstance().getApplicationContext(), "com.taobao.taobao")) {
							TBHelper.openTaobaoByUrl(getActivity(), url);
						} else {
							LinkWebActivity.startAct(LauncherApplication.getInstance().getApplicationContext(), url);
						}
					} else {
						GoodsShareActivity.startAct(getContext(), bean, url + "relationId=" + MemberManager.getInstance().getMemberData().getTaobaoRelationId());
					}
				}
			}

			@Override
			public void onFail(int code, String msg) {
				stopProgressDialog();
				ToastUtil.showToast(msg);
			}
		});
	}
}
