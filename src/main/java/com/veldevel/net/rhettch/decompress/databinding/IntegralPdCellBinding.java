/*
 * Holds the five views of the integral product cell layout and two bindable variables: an
 * IntegralProductListBean item and an ItemClickPresenter. The static factories inflate or bind
 * R.layout.integral_pd_cell through ViewDataBinding and cast the result to this type. The
 * implementation class supplies both setters and copies the item's fields into the views.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.club.model.IntegralProductListBean;

public abstract class IntegralPdCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvItemScore;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * This field is set through setItem, which also flags a rebind so that the item's name, integral
   * and icon reach the views.
   */
  @Bindable
  protected IntegralProductListBean mItem;

  /**
   * This field is set through setPresenter; in the implementation that setter only stores it and
   * requests no rebind.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The local field count passed to super is the number of observable fields tracked; the
   * implementation passes 0.
   */
  protected IntegralPdCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemLayout, ImageView ivItemImg, TextView tvItemScore, TextView tvItemTitle,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemLayout = clItemLayout;
    this.ivItemImg = ivItemImg;
    this.tvItemScore = tvItemScore;
    this.tvItemTitle = tvItemTitle;
    this.tvSure = tvSure;
  }

  public abstract void setItem(@Nullable IntegralProductListBean Item);

  @Nullable
  public IntegralProductListBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static IntegralPdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's current default component and delegates to the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralPdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegralPdCellBinding>inflateInternal(inflater, R.layout.integral_pd_cell, root, attachToRoot, component);
  }

  @NonNull
  public static IntegralPdCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralPdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated row gets no container layout
    // parameters.
    return ViewDataBinding.<IntegralPdCellBinding>inflateInternal(inflater, R.layout.integral_pd_cell, null, false, component);
  }

  @NonNull
  public static IntegralPdCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegralPdCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from integral_pd_cell for the result to be this binding
    // type.
    return (IntegralPdCellBinding)bind(component, view, R.layout.integral_pd_cell);
  }
}
