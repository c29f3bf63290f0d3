/*
 * Declares the import fragment's binding: a clickable ConstraintLayout, a RecyclerView and a
 * bindable presenter. Its static inflate ends in ViewDataBinding.inflateInternal for
 * R.layout.fragment_import_layout, and its bind casts the library's result. Both use
 * DataBindingUtil.getDefaultComponent(), and the concrete subclass implements setPresenter.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class FragmentImportLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWifiConvery;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Null until setPresenter runs; the subclass's click handler reads it on each click.
   */
  @Bindable
  protected Presenter mPresenter;

  protected FragmentImportLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWifiConvery, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWifiConvery = clWifiConvery;
    this.rvList = rvList;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentImportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentImportLayoutBinding>inflateInternal(inflater, R.layout.fragment_import_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImportLayoutBinding bind(@NonNull View view) {
    return (FragmentImportLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_import_layout);
  }
}
