/*
 * Holds typed references to the views of the add_app_bottom_sheet_dialog layout and provides the
 * static factories that produce a binding for it. The abstract class only stores the views passed
 * to its protected constructor; AddAppBottomSheetDialogBindingImpl reads them from the inflated
 * view tree and passes them in. Each overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload. Those
 * overloads hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * return the binding for that layout.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Callers obtain instances through inflate or bind, because the constructor is protected.
 */
public abstract class AddAppBottomSheetDialogBinding extends ViewDataBinding {
  /**
   * The close control at the top of the sheet; it is typed as an ImageView, so the layout must
   * declare an ImageView with this id.
   */
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView ivAudioIcon;

  @NonNull
  public final ImageView ivDiskIcon;

  @NonNull
  public final ImageView ivDocIcon;

  @NonNull
  public final ImageView ivPhotoIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ImageView ivZipIcon;

  /**
   * The two LinearLayout containers group the six RelativeLayout entries: zip, doc, photo and
   * video come under ll_one, and audio and disk under ll_two.
   */
  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RelativeLayout rlAudio;

  @NonNull
  public final RelativeLayout rlDisk;

  @NonNull
  public final RelativeLayout rlDoc;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlZip;

  @NonNull
  public final TextView tvAudioIntro;

  @NonNull
  public final TextView tvDiskIntro;

  @NonNull
  public final TextView tvDocIntro;

  @NonNull
  public final TextView tvPhotoIntro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoIntro;

  @NonNull
  public final TextView tvZipIntro;

  /**
   * The view parameters are stored in the same order they are declared, and the subclass must pass
   * them in that order. _localFieldCount goes straight to ViewDataBinding; the Impl passes 0.
   */
  protected AddAppBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissButton, ImageView ivAudioIcon, ImageView ivDiskIcon, ImageView ivDocIcon,
      ImageView ivPhotoIcon, ImageView ivVideoIcon, ImageView ivZipIcon, LinearLayout llOne,
      LinearLayout llTwo, RelativeLayout rlAudio, RelativeLayout rlDisk, RelativeLayout rlDoc,
      RelativeLayout rlPhoto, RelativeLayout rlVideo, RelativeLayout rlZip, TextView tvAudioIntro,
      TextView tvDiskIntro, TextView tvDocIntro, TextView tvPhotoIntro, TextView tvTitle,
      TextView tvVideoIntro, TextView tvZipIntro) {
    // The superclass must be set up before any field is assigned. The views are stored as given,
    // with no null checks, so the @NonNull annotations depend on the caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    this.ivAudioIcon = ivAudioIcon;
    this.ivDiskIcon = ivDiskIcon;
    this.ivDocIcon = ivDocIcon;
    this.ivPhotoIcon = ivPhotoIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.ivZipIcon = ivZipIcon;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.rlAudio = rlAudio;
    this.rlDisk = rlDisk;
    this.rlDoc = rlDoc;
    this.rlPhoto = rlPhoto;
    this.rlVideo = rlVideo;
    this.rlZip = rlZip;
    this.tvAudioIntro = tvAudioIntro;
    this.tvDiskIntro = tvDiskIntro;
    this.tvDocIntro = tvDocIntro;
    this.tvPhotoIntro = tvPhotoIntro;
    this.tvTitle = tvTitle;
    this.tvVideoIntro = tvVideoIntro;
    this.tvZipIntro = tvZipIntro;
  }

  /**
   * The binding is built against the process-wide default component. parent and attachToParent are
   * passed on unchanged to the layout inflation.
   */
  @NonNull
  public static AddAppBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAppBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding class
    // registered for that id. The explicit type argument fixes the static return type.
    return ViewDataBinding.<AddAppBottomSheetDialogBinding>inflateInternal(inflater, R.layout.add_app_bottom_sheet_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static AddAppBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAppBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root is not attached to anything. It also
    // gets no layout params from a parent.
    return ViewDataBinding.<AddAppBottomSheetDialogBinding>inflateInternal(inflater, R.layout.add_app_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static AddAppBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddAppBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds or reuses the binding for a view that has already been inflated.
    // The cast assumes the view was inflated from this layout.
    return (AddAppBottomSheetDialogBinding)bind(component, view, R.layout.add_app_bottom_sheet_dialog);
  }
}
