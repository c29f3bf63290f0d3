/*
 * Typed access to activity_select_document_layout: a tab strip, a ViewPager2, a loading container
 * with its indicator, and a confirm text, plus the Presenter variable. The concrete subclass
 * implements setPresenter and forwards taps on the confirm text to the presenter. The static
 * inflate and bind methods go through the data binding library with this layout's id.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivitySelectDocumentLayoutBinding extends ViewDataBinding {
  /**
   * The indicator that sits inside llLoading in the subclass's slot order; no visibility or
   * animation is set by this binding.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoading;

  /**
   * Captured as a plain view; any link between the tabs and the pager must be made by other code.
   */
  @NonNull
  public final TabLayout documentTabLayout;

  @NonNull
  public final ViewPager2 documentViewPager;

  /**
   * Container for the loading indicator, found by id; showing and hiding it is left to callers.
   */
  @NonNull
  public final LinearLayout llLoading;

  /**
   * The only view here whose clicks are forwarded to the presenter.
   */
  @NonNull
  public final TextView tvSure;

  /**
   * Null until setPresenter; a tap on tvSure while it is null does nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass's super call passes the five views in this parameter order.
   */
  protected ActivitySelectDocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AVLoadingIndicatorView avLoading, TabLayout documentTabLayout, ViewPager2 documentViewPager, LinearLayout llLoading, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.documentTabLayout = documentTabLayout;
    this.documentViewPager = documentViewPager;
    this.llLoading = llLoading;
    this.tvSure = tvSure;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates with the default binding component; parent supplies layout params and attachToRoot
   * decides attachment.
   */
  @NonNull
  public static ActivitySelectDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySelectDocumentLayoutBinding>inflateInternal(inflater, R.layout.activity_select_document_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned root is detached; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivitySelectDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * view must be the root of an inflated activity_select_document_layout.
   */
  public static ActivitySelectDocumentLayoutBinding bind(@NonNull View view) {
    return (ActivitySelectDocumentLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_document_layout);
  }
}
