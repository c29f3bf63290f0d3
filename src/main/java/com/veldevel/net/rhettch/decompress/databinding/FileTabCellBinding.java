/*
 * Declares the typed view holder for the file_tab_cell layout: six views as final fields and three
 * bindable variables, an item and two handlers, whose setters are left to a subclass. Instances
 * come from inflate or bind, which defer inflation and view lookup to ViewDataBinding and
 * DataBindingUtil. Callers then assign the variables so the subclass can rebind the row.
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
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean;

/**
 * The static factories return this abstract type; the data binding library chooses the concrete
 * class for the file_tab_cell layout.
 */
public abstract class FileTabCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivItemSelect;

  @NonNull
  public final TextView tvItemIntro;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Shows the item's sort number as text.
   */
  @NonNull
  public final TextView tvSortNumber;

  /**
   * Row data that supplies the title, intro, icon and sort number.
   */
  @Bindable
  protected DocsListBean mItem;

  /**
   * Handler for row clicks; it receives the clicked view and the current item.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Second handler, which takes only a view; its setter is abstract like the others, so what it
   * does is up to the subclass.
   */
  @Bindable
  protected Presenter mPresenterClick;

  /**
   * Takes views already found in the layout; _localFieldCount counts the observable fields the
   * subclass tracks.
   */
  protected FileTabCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemLayout, ImageView ivItemImg, ImageView ivItemSelect,
      TextView tvItemIntro, TextView tvItemTitle, TextView tvSortNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemLayout = clItemLayout;
    this.ivItemImg = ivItemImg;
    this.ivItemSelect = ivItemSelect;
    this.tvItemIntro = tvItemIntro;
    this.tvItemTitle = tvItemTitle;
    this.tvSortNumber = tvSortNumber;
  }

  public abstract void setItem(@Nullable DocsListBean item);

  @Nullable
  public DocsListBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenterClick(@Nullable Presenter presenterClick);

  @Nullable
  public Presenter getPresenterClick() {
    return mPresenterClick;
  }

  /**
   * Delegates to the four-argument form with the default binding component; with attachToRoot true
   * the row is added to root.
   */
  @NonNull
  public static FileTabCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.file_tab_cell and returns the binding registered for that layout.
   */
  @NonNull
  @Deprecated
  public static FileTabCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FileTabCellBinding>inflateInternal(inflater, R.layout.file_tab_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FileTabCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileTabCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FileTabCellBinding>inflateInternal(inflater, R.layout.file_tab_cell, null, false, component);
  }

  /**
   * The view must have been inflated from file_tab_cell, because the lookup and the cast depend on
   * that layout id.
   */
  public static FileTabCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileTabCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (FileTabCellBinding)bind(component, view, R.layout.file_tab_cell);
  }
}
