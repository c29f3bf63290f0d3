/*
 * Typed access to activity_search_layout: a search input, a delete icon, a result list and a
 * cancel text, plus the Presenter variable. The concrete subclass implements setPresenter and
 * forwards clicks to it. The static inflate and bind methods obtain instances through the data
 * binding library with the layout's id.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Binding for the activity_search_layout layout. Clicks on ivDelete and tvCancel go to the presenter.
 */
public abstract class ActivitySearchLayoutBinding extends ViewDataBinding {
  /**
   * Found by id; the binding attaches nothing to it, so any text handling is set up by other code.
   */
  @NonNull
  public final android.widget.EditText etSearch;

  @NonNull
  public final android.widget.ImageView ivDelete;

  /**
   * The list is captured as a plain view; its adapter and layout manager are not set by this
   * binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final android.widget.TextView tvCancel;

  /**
   * Both click targets read this field at click time. It stays null until the subclass's
   * setPresenter assigns it.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The order of these four view parameters must match the subclass's super call.
   */
  protected ActivitySearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etSearch, android.widget.ImageView ivDelete, androidx.recyclerview.widget.RecyclerView rvList, android.widget.TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * attachToRoot decides whether the root is added to the given parent. The parent also supplies
   * layout params.
   */
  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchLayoutBinding>inflateInternal(inflater, R.layout.activity_search_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns a detached root; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * view must be the root of an inflated activity_search_layout.
   */
  public static ActivitySearchLayoutBinding bind(@NonNull View view) {
    return (ActivitySearchLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_layout);
  }
}
