/*
 * Declares the typed view holder for the docs_frame_cell layout. It exposes seven views as final
 * fields and three bindable variables: an item plus two click handlers, whose setters a concrete
 * subclass supplies. Callers get an instance through inflate or bind, which hand layout inflation
 * and view lookup to ViewDataBinding and DataBindingUtil. They then assign the variables through
 * the setters so the subclass can schedule a rebind.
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
 * Abstract so that the setters and rebinding logic live in a subclass; the static factories still
 * return this type, and the data binding library picks the concrete class for the layout.
 */
public abstract class DocsFrameCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView ivCellMore;

  @NonNull
  public final ImageView ivFolderContentNumTag;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvFolderContentNum;

  @NonNull
  public final TextView tvItemIntro;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Row data that the subclass reads when it fills the title, intro and icon views; the setter
   * accepts null.
   */
  @Bindable
  protected DocsListBean mItem;

  /**
   * Handler for whole-row clicks, which receives the clicked view together with the current item.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Second handler, for clicks that need only the clicked view and not the item.
   */
  @Bindable
  protected Presenter mClickPresenter;

  /**
   * Receives views that have already been located in the layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected DocsFrameCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemLayout, ImageView ivCellMore, ImageView ivFolderContentNumTag,
      ImageView ivItemImg, TextView tvFolderContentNum, TextView tvItemIntro, TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemLayout = clItemLayout;
    this.ivCellMore = ivCellMore;
    this.ivFolderContentNumTag = ivFolderContentNumTag;
    this.ivItemImg = ivItemImg;
    this.tvFolderContentNum = tvFolderContentNum;
    this.tvItemIntro = tvItemIntro;
    this.tvItemTitle = tvItemTitle;
  }

  /**
   * Implementations must store the value and request a rebind so the views reflect it; the getter
   * below only returns the stored field.
   */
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

  public abstract void setClickPresenter(@Nullable Presenter clickPresenter);

  @Nullable
  public Presenter getClickPresenter() {
    return mClickPresenter;
  }

  /**
   * Uses the process-wide default binding component; when attachToRoot is true the inflated view
   * is added to root.
   */
  @NonNull
  public static DocsFrameCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.docs_frame_cell and returns the binding registered for it, passing component
   * on for custom binding adapters.
   */
  @NonNull
  @Deprecated
  public static DocsFrameCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DocsFrameCellBinding>inflateInternal(inflater, R.layout.docs_frame_cell, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static DocsFrameCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DocsFrameCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DocsFrameCellBinding>inflateInternal(inflater, R.layout.docs_frame_cell, null, false, component);
  }

  /**
   * Wraps an already inflated view; the lookup is keyed on the docs_frame_cell layout id, so the
   * view must come from that layout.
   */
  public static DocsFrameCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DocsFrameCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from docs_frame_cell.
    return (DocsFrameCellBinding)bind(component, view, R.layout.docs_frame_cell);
  }
}
