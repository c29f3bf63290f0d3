/*
 * Gives typed access to the views of folder_create_dialog_layout: a title, an intro, a name field,
 * a clear icon and the cancel and OK texts. It also holds a bindable Presenter. The binding is
 * made by inflating the layout or from a view already inflated from it.
 */
package com.veldevel.net.rhettch.decompress.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed views of folder_create_dialog_layout.xml. Text-entry dialog (new folder, rename, document password); the clear icon and both buttons go to Presenter.onClick.
 */
public abstract class FolderCreateDialogLayoutBinding extends ViewDataBinding {
  /**
   * No binding pass sets this field, so its text is read from the view itself.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivPwdClean;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvOkBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setPresenter is called; getPresenter returns it as it is.
   */
  @Bindable
  protected Presenter mPresenter;

  protected FolderCreateDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etName, ImageView ivPwdClean, TextView tvCancelBtn, TextView tvIntro, TextView tvOkBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.ivPwdClean = ivPwdClean;
    this.tvCancelBtn = tvCancelBtn;
    this.tvIntro = tvIntro;
    this.tvOkBtn = tvOkBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class marks the presenter dirty, reports the change and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FolderCreateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the view is not added to it.
    return ViewDataBinding.<FolderCreateDialogLayoutBinding>inflateInternal(inflater, R.layout.folder_create_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FolderCreateDialogLayoutBinding bind(@NonNull View view) {
    // The view must be inflated from folder_create_dialog_layout; the result is cast to this type.
    return (FolderCreateDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.folder_create_dialog_layout);
  }
}
