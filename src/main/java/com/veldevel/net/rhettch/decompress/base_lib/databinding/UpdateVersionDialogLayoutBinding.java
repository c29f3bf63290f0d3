/*
 * Gives typed access to the new-version dialog's four text views and holds its Presenter variable.
 * inflate and bind create or attach the binding through the default binding component.
 * setPresenter is left to the generated subclass, which stores the value in mPresenter so
 * getPresenter can read it.
 */
package com.veldevel.net.rhettch.decompress.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed views of update_version_dialog_layout.xml. New-version notice; both buttons go to Presenter.onClick.
 */
public abstract class UpdateVersionDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOkBtn;

  @NonNull
  public final TextView tvVersion;

  /**
   * Null until setPresenter runs; the click callbacks read it at the moment a click happens.
   */
  @Bindable
  protected Presenter mPresenter;

  protected UpdateVersionDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancelBtn, TextView tvContent, TextView tvOkBtn, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtn = tvCancelBtn;
    this.tvContent = tvContent;
    this.tvOkBtn = tvOkBtn;
    this.tvVersion = tvVersion;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static UpdateVersionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller adds the root itself, and root only supplies layout
    // params.
    return ViewDataBinding.<UpdateVersionDialogLayoutBinding>inflateInternal(inflater, R.layout.update_version_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UpdateVersionDialogLayoutBinding bind(@NonNull View view) {
    // The cast assumes view is the root of update_version_dialog_layout.
    return (UpdateVersionDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.update_version_dialog_layout);
  }
}
