/*
 * Connects AddAddressActivity's view fields and click handling to its layout, then releases them
 * again. The constructor looks up each required view by id under the source view and stores it in
 * the activity's field. It routes clicks from the back icon, tv_shen, tv_clear and the save button
 * to one onViewClicked method. unbind later nulls those fields and detaches the listeners. It must
 * be built after the activity's content view is set, and unbind may run only once.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings were already released.
   */
  private AddAddressActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners afterwards.
   */
  private View toolbarBackClickView;

  private View tvShenClickView;

  private View tvClearClickView;

  /**
   * The save button is held only here; the activity has no field for it.
   */
  private View btnSaveClickView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack' and method 'onViewClicked'");
    target.normalToolbarIcBack = Utils.castView(view, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    toolbarBackClickView = view;
    // All four listeners forward to the same onViewClicked, which must tell the source apart by
    // view id. The debouncing base drops a further click that arrives before the pending one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shen, "field 'tvShen' and method 'onViewClicked'");
    target.tvShen = Utils.castView(view, R.id.tv_shen, "field 'tvShen'", TextView.class);
    tvShenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is wired for the save button; nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalToolbarIcBack = null;
    target.titleTextView = null;
    target.normalToolbar = null;
    target.et_name = null;
    target.etPhone = null;
    target.tvShen = null;
    target.etAddressDetail = null;
    target.tvClear = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // callbacks that reference the activity.
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    tvShenClickView.setOnClickListener(null);
    tvShenClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
