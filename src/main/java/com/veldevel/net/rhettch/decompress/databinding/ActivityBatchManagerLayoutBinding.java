/*
 * Abstract data-binding class for activity_batch_manager_layout. It exposes the close icon, menu
 * row, recycler list and six text views as final fields, and holds a bindable Presenter that a
 * concrete subclass wires up. The static inflate overloads build the view tree with
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root view. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityBatchManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMenuCompress;

  @NonNull
  public final TextView tvMenuDecompress;

  @NonNull
  public final TextView tvMenuDelete;

  @NonNull
  public final TextView tvMenuMove;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Presenter mPresenter;

  /**
   * A subclass supplies the views in this parameter order after mapping them from the inflated
   * tree. Swapping two views of the same type would still compile but would bind the wrong views.
   */
  protected ActivityBatchManagerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, LinearLayout llMenu, RecyclerView rvList,
      TextView tvMenuCompress, TextView tvMenuDecompress, TextView tvMenuDelete,
      TextView tvMenuMove, TextView tvSelectAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llMenu = llMenu;
    this.rvList = rvList;
    this.tvMenuCompress = tvMenuCompress;
    this.tvMenuDecompress = tvMenuDecompress;
    this.tvMenuDelete = tvMenuDelete;
    this.tvMenuMove = tvMenuMove;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the concrete subclass can flag the change and request a rebind when a presenter is
   * set.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBatchManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the component argument goes straight to inflateInternal as the binding
   * component.
   */
  @NonNull
  @Deprecated
  public static ActivityBatchManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBatchManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_batch_manager_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container's layout params are applied to
   * the root.
   */
  @NonNull
  public static ActivityBatchManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBatchManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBatchManagerLayoutBinding>inflateInternal(inflater, R.layout.activity_batch_manager_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_batch_manager_layout, and the generic bind
   * result is cast to this class.
   */
  public static ActivityBatchManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBatchManagerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBatchManagerLayoutBinding)bind(component, view, R.layout.activity_batch_manager_layout);
  }
}
