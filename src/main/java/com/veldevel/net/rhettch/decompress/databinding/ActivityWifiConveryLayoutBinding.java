/*
 * Gives typed access to the eleven views of activity_wifi_convery_layout: a back button, wifi
 * image, address row, copy, intro, title, address, name and status texts, and two plain background
 * views. It also holds a nullable presenter. The static inflate and bind overloads all go through
 * ViewDataBinding with this layout's resource id, and the overloads without a component use
 * DataBindingUtil's default. The abstract setPresenter is implemented by the subclass.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityWifiConveryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivWifiImg;

  @NonNull
  public final RelativeLayout rlWifiAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiAddress;

  @NonNull
  public final TextView tvWifiName;

  @NonNull
  public final TextView tvWifiStatus;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewHeaderBg;

  /**
   * Exposed by getPresenter. Writing it through setPresenter also sets a dirty flag and notifies
   * id 21; direct assignment does neither.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The views are located by the subclass and passed in alphabetical field order, not layout
   * order. The _localFieldCount the subclass passes is 0.
   */
  protected ActivityWifiConveryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackBtn, ImageView ivWifiImg, RelativeLayout rlWifiAddress,
      TextView tvCopy, TextView tvIntro, TextView tvTitle, TextView tvWifiAddress,
      TextView tvWifiName, TextView tvWifiStatus, View viewBottomBg, View viewHeaderBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackBtn = ivBackBtn;
    this.ivWifiImg = ivWifiImg;
    this.rlWifiAddress = rlWifiAddress;
    this.tvCopy = tvCopy;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
    this.tvWifiAddress = tvWifiAddress;
    this.tvWifiName = tvWifiName;
    this.tvWifiStatus = tvWifiStatus;
    this.viewBottomBg = viewBottomBg;
    this.viewHeaderBg = viewHeaderBg;
  }

  /**
   * The subclass implementation stores the value, marks flag 0x1 and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityWifiConveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component is forwarded unchanged.
    return ViewDataBinding.<ActivityWifiConveryLayoutBinding>inflateInternal(inflater, R.layout.activity_wifi_convery_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiConveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiConveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is a detached tree.
    return ViewDataBinding.<ActivityWifiConveryLayoutBinding>inflateInternal(inflater, R.layout.activity_wifi_convery_layout, null, false, component);
  }

  public static ActivityWifiConveryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiConveryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from this layout, because the returned binding is cast to
    // this type.
    return (ActivityWifiConveryLayoutBinding)bind(component, view, R.layout.activity_wifi_convery_layout);
  }
}
