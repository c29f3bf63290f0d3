/*
 * Declares the data-binding type for custom_bottom_sheet_dialog: seven direct view references,
 * five ViewStubProxy wrappers for stub layouts, and a bindable Presenter that a subclass stores
 * through setPresenter. Every static factory forwards to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, using the default component when none is given.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class CustomBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView ivFolderContentNumTag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvFolderContentNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each ViewStubProxy wraps a ViewStub. Its getBinding stays null until the stub is inflated, so
   * callers must check for null before use.
   */
  @NonNull
  public final ViewStubProxy vsAudioSpeedMode;

  @NonNull
  public final ViewStubProxy vsCompress;

  @NonNull
  public final ViewStubProxy vsCompressLayout;

  @NonNull
  public final ViewStubProxy vsFolder;

  @NonNull
  public final ViewStubProxy vsUncompressFile;

  /**
   * Null until setPresenter is called; getPresenter simply returns it.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass in
   * this package passes 0.
   */
  protected CustomBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dismissButton, ImageView ivFolderContentNumTag,
      ImageView ivIcon, RelativeLayout rlLayout, TextView tvFolderContentNum, TextView tvTime,
      TextView tvTitle, ViewStubProxy vsAudioSpeedMode, ViewStubProxy vsCompress,
      ViewStubProxy vsCompressLayout, ViewStubProxy vsFolder, ViewStubProxy vsUncompressFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.ivFolderContentNumTag = ivFolderContentNumTag;
    this.ivIcon = ivIcon;
    this.rlLayout = rlLayout;
    this.tvFolderContentNum = tvFolderContentNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vsAudioSpeedMode = vsAudioSpeedMode;
    this.vsCompress = vsCompress;
    this.vsCompressLayout = vsCompressLayout;
    this.vsFolder = vsFolder;
    this.vsUncompressFile = vsUncompressFile;
  }

  /**
   * The concrete subclass implements this, and its setVariable also routes the presenter's
   * variable id here.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the application has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads end in one of the deprecated ones, which hold the real
    // call.
    return ViewDataBinding.<CustomBottomSheetDialogBinding>inflateInternal(inflater, R.layout.custom_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomBottomSheetDialogBinding>inflateInternal(inflater, R.layout.custom_bottom_sheet_dialog, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one; the view must come from
   * custom_bottom_sheet_dialog.
   */
  public static CustomBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns a binding of this type for this layout id.
    return (CustomBottomSheetDialogBinding)bind(component, view, R.layout.custom_bottom_sheet_dialog);
  }
}
