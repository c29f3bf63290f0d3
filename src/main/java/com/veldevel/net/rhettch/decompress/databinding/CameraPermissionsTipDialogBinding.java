/*
 * Holds typed references to the views of camera_permissions_tip_dialog, three TextViews and an
 * ImageView, and provides the factories that produce the binding.
 * CameraPermissionsTipDialogBindingImpl supplies the views through the protected constructor. Each
 * overload without a component uses DataBindingUtil.getDefaultComponent() and delegates to the
 * matching deprecated overload, which passes the layout id to inflateInternal or bind.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public abstract class CameraPermissionsTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotItTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView perExplainTipTv;

  @NonNull
  public final TextView perExplainTv;

  /**
   * The views are stored in parameter order with no null checks. The Impl passes 0 for
   * _localFieldCount.
   */
  protected CameraPermissionsTipDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gotItTv, ImageView ivClose, TextView perExplainTipTv,
      TextView perExplainTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItTv = gotItTv;
    this.ivClose = ivClose;
    this.perExplainTipTv = perExplainTipTv;
    this.perExplainTv = perExplainTv;
  }

  @NonNull
  public static CameraPermissionsTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPermissionsTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Resolves the binding for this layout id, using the parent and attachToParent exactly as the
    // caller gave them.
    return ViewDataBinding.<CameraPermissionsTipDialogBinding>inflateInternal(inflater, R.layout.camera_permissions_tip_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static CameraPermissionsTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPermissionsTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached to anything and gets no layout params from a parent.
    return ViewDataBinding.<CameraPermissionsTipDialogBinding>inflateInternal(inflater, R.layout.camera_permissions_tip_dialog, null, false, component);
  }

  @NonNull
  public static CameraPermissionsTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPermissionsTipDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from camera_permissions_tip_dialog.
    return (CameraPermissionsTipDialogBinding)bind(component, view, R.layout.camera_permissions_tip_dialog);
  }
}
