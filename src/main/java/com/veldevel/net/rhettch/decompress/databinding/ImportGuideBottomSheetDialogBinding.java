/*
 * Holds the eight views of the import guide bottom sheet dialog layout and its one bindable
 * variable, a Presenter, and provides static inflate and bind factories. Every factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.import_guide_bottom_sheet_dialog and
 * casts the result to this type. The implementation class supplies setPresenter and the code that
 * attaches click listeners.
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

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ImportGuideBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMyKnown;

  @NonNull
  public final TextView btnQqImportIntro;

  @NonNull
  public final TextView btnWxImportIntro;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlImportIntro;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is written only through setPresenter, which also flags a rebind; getPresenter just
   * returns it.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ImportGuideBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMyKnown, TextView btnQqImportIntro, TextView btnWxImportIntro,
      ImageView dismissButton, ImageView ivIcon, RelativeLayout rlImportIntro, TextView tvIntro,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyKnown = btnMyKnown;
    this.btnQqImportIntro = btnQqImportIntro;
    this.btnWxImportIntro = btnWxImportIntro;
    this.dismissButton = dismissButton;
    this.ivIcon = ivIcon;
    this.rlImportIntro = rlImportIntro;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ImportGuideBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one-argument inflate below pass whatever default component
    // DataBindingUtil currently holds, and delegate to the deprecated overloads that take it
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportGuideBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<ImportGuideBottomSheetDialogBinding>inflateInternal(inflater, R.layout.import_guide_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ImportGuideBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportGuideBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ImportGuideBottomSheetDialogBinding>inflateInternal(inflater, R.layout.import_guide_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static ImportGuideBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImportGuideBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from import_guide_bottom_sheet_dialog for the result to be
    // this binding type.
    return (ImportGuideBottomSheetDialogBinding)bind(component, view, R.layout.import_guide_bottom_sheet_dialog);
  }
}
