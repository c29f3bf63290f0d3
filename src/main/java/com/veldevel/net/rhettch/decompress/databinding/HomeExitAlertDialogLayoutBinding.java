/*
 * Declares the data-binding type for home_exit_alert_dialog_layout. It exposes a FrameLayout, a
 * RelativeLayout and a TextView, plus a bindable Presenter variable. The inflate and bind
 * overloads all route through ViewDataBinding with this layout's id, and the short forms supply
 * DataBindingUtil's default component. Storing the presenter is left to the subclass through
 * setPresenter, and getPresenter reads the field back.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class HomeExitAlertDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdView;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final TextView tvExit;

  /**
   * Holds the presenter last passed to setPresenter. It is null until one is set, and getPresenter
   * returns it directly.
   */
  @Bindable
  protected Presenter mPresenter;

  protected HomeExitAlertDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull FrameLayout flAdView, @NonNull RelativeLayout rlAd,
      @NonNull TextView tvExit) {
    // The view references arrive already resolved; the subclass picks them from its mapped
    // bindings array before calling this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdView = flAdView;
    this.rlAd = rlAd;
    this.tvExit = tvExit;
  }

  /**
   * Implementations must assign mPresenter, since getPresenter reads only that field.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HomeExitAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the tree to root, while false uses root
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static HomeExitAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeExitAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.home_exit_alert_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeExitAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static HomeExitAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is involved, so the returned root carries no container layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<HomeExitAlertDialogLayoutBinding>inflateInternal(inflater, R.layout.home_exit_alert_dialog_layout, null, false, component);
  }

  public static HomeExitAlertDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static HomeExitAlertDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree inflated from this layout and casts the result to this type.
    return (HomeExitAlertDialogLayoutBinding)bind(component, view, R.layout.home_exit_alert_dialog_layout);
  }
}
