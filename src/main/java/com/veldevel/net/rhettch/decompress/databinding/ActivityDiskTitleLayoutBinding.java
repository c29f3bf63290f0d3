/*
 * Declares the typed handle for activity_disk_title_layout. It holds three RelativeLayout rows as
 * final fields, set once by the constructor, and a bindable Presenter that the subclass stores
 * through setPresenter. The static inflate and bind methods create or attach that layout through
 * DataBindingUtil's default component and return it as this type.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityDiskTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAliyunDisk;

  @NonNull
  public final RelativeLayout rlBaiduDisk;

  @NonNull
  public final RelativeLayout rlQuarkDisk;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityDiskTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAliyunDisk, RelativeLayout rlBaiduDisk, RelativeLayout rlQuarkDisk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAliyunDisk = rlAliyunDisk;
    this.rlBaiduDisk = rlBaiduDisk;
    this.rlQuarkDisk = rlQuarkDisk;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityDiskTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDiskTitleLayoutBinding>inflateInternal(inflater, R.layout.activity_disk_title_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiskTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityDiskTitleLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_disk_title_layout; the result is cast to this
    // type.
    return (ActivityDiskTitleLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_disk_title_layout);
  }
}
