/*
 * A reusable two-button confirm dialog whose title, body and button labels come from fragment
 * arguments. Callers build it with a newInstance overload, attach an OnHintListener, and show it.
 * Pressing either button first notifies the listener, then dismisses the dialog. Cancelability and
 * left-button visibility are also arguments, and each defaults to true when an overload leaves it
 * out.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.utils.NoDoubleClickUtils;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.Tools;

public class HintDialog extends BaseDialogFragment {
	@BindView(R.id.hint_title)
	TextView hintTitle;
	@BindView(R.id.hint_content)
	TextView hintContent;
	@BindView(R.id.hint_left_btn)
	Button hintLeftBtn;
	@BindView(R.id.hint_right_btn)
	Button hintRightBtn;
	private String title, content, leftBtnString, rightBtnString;
	private OnHintListener onHintListener;
	private boolean cancelable;
	private boolean showLeft;

	/**
	 * Leaves out both booleans, so the dialog is cancelable and shows the left button.
	 */
	public static HintDialog newInstance(String title, String content, String leftBtnString, String rightBtnString) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("content", content);
		args.putString("leftBtnString", leftBtnString);
		args.putString("rightBtnString", rightBtnString);
		HintDialog fragment = new HintDialog();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Leaves out showLeft, which therefore defaults to true in onCreate.
	 */
	public static HintDialog newInstance(String title, String content, String leftBtnString, String rightBtnString, boolean cancelable) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("content", content);
		args.putString("leftBtnString", leftBtnString);
		args.putString("rightBtnString", rightBtnString);
		args.putBoolean("cancelable", cancelable);
		HintDialog fragment = new HintDialog();
		fragment.setArguments(args);
		return fragment;
	}

	public static HintDialog newInstance(String title, String content, String leftBtnString, String rightBtnString, boolean cancelable, boolean showLeft) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("content", content);
		args.putString("leftBtnString", leftBtnString);
		args.putString("rightBtnString", rightBtnString);
		args.putBoolean("cancelable", cancelable);
		args.putBoolean("showLeft", showLeft);
		HintDialog fragment = new HintDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
		title = getArguments().getString("title");
		content = getArguments().getString("content");
		leftBtnString = getArguments().getString("leftBtnString");
		rightBtnString = getArguments().getString("rightBtnString");
		// The default of true applies when the key was never put, as with the four-string
		// overload.
		cancelable = getArguments().getBoolean("cancelable", true);
		showLeft = getArguments().getBoolean("showLeft",true);
		// The same flag governs back-press cancel here and outside-touch cancel in onViewCreated,
		// so both are on or off together.
		setCancelable(cancelable);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().setCanceledOnTouchOutside(cancelable);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onStart() {
		super.onStart();

		Window window = getDialog().getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.CENTER;
		// Same sizing as GuessYouLikeDialog: 80% of the screen width in integer arithmetic (720 *
		// 8 / 10 = 576 pixels), with height wrapping the content.
		attributes.width = Tools.getScreenWidth() * 8 / 10;
		attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(attributes);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.dialog_hint;
	}

	@Override
	protected void initView() {
		hintTitle.setText(title);
		hintContent.setText(content);
		hintLeftBtn.setText(leftBtnString);
		hintRightBtn.setText(rightBtnString);
		// GONE removes the left button from layout rather than only making it invisible.
		if(!showLeft){
			hintLeftBtn.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.hint_left_btn, R.id.hint_right_btn})
	public void onViewClicked(View view) {
		// A tap that NoDoubleClickUtils reports as a double click is dropped before any listener
		// call or dismissal.
		if ((NoDoubleClickUtils.isDoubleClick())) {
			return;
		}
		switch (view.getId()) {
			case R.id.hint_left_btn:
				// The listener is optional; with none set, either button simply dismisses.
				// Dismissal comes after the callback and allows state loss, so it does not fail
				// once state has been saved.
				if (onHintListener != null) {
					onHintListener.onLeftButn();
				}
				dismissAllowingStateLoss();
				break;
			case R.id.hint_right_btn:
				if (onHintListener != null) {
					onHintListener.onRightButn();
				}
				dismissAllowingStateLoss();
				break;
		}
	}

	/**
	 * The listener lives only in this field, not in the arguments, so it must be set again on any
	 * new instance.
	 */
	public void setOnHintListener(OnHintListener onHintListener) {
		this.onHintListener = onHintListener;
	}

	public interface OnHintListener {
		void onLeftButn();

		void onRightButn();
	}
}
