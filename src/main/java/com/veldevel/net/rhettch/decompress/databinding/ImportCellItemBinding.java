/*
 * Declares the data-binding type for import_cell_item. It exposes a divider View, the item's
 * ConstraintLayout, two ImageViews and a title TextView, plus two bindable variables: an
 * ImportListBean item and an ItemClickPresenter. Setting the variables is left to the subclass,
 * and the getters return whatever the subclass stored in mItem and mPresenter. The inflate and
 * bind overloads all route through ViewDataBinding with this layout's id, and the short forms
 * supply DataBindingUtil's default component.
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
import com.veldevel.net.rhettch.decompress.main.model.ImportListBean;

public abstract class ImportCellItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivideLine;

  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView ivItemArrow;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * The item last passed to setItem; null until one is set.
   */
  @Bindable
  protected ImportListBean mItem;

  /**
   * The click handler last passed to setPresenter; getPresenter returns it, or null before any
   * call.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The five views arrive already resolved; the subclass reads them from its mapped bindings array
   * before calling here.
   */
  protected ImportCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View bottomDivideLine, @NonNull ConstraintLayout clItemLayout,
      @NonNull ImageView ivItemArrow, @NonNull ImageView ivItemImg, @NonNull TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivideLine = bottomDivideLine;
    this.clItemLayout = clItemLayout;
    this.ivItemArrow = ivItemArrow;
    this.ivItemImg = ivItemImg;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Implementations must store the value in mItem, because getItem reads only that field.
   */
  public abstract void setItem(@Nullable ImportListBean item);

  @Nullable
  public ImportListBean getItem() {
    return mItem;
  }

  /**
   * Implementations must store the value in mPresenter, because getPresenter reads only that
   * field.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ImportCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true the cell is added to root; when false,
    // as is common for list cells, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ImportCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImportCellItemBinding>inflateInternal(inflater, R.layout.import_cell_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImportCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ImportCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is placed
    // in one.
    return ViewDataBinding.<ImportCellItemBinding>inflateInternal(inflater, R.layout.import_cell_item, null, false, component);
  }

  public static ImportCellItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ImportCellItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree inflated from import_cell_item and casts the result to this type.
    return (ImportCellItemBinding)bind(component, view, R.layout.import_cell_item);
  }
}
