/*
 * Holds the seven views of the invite friend bottom sheet dialog layout and provides static
 * inflate and bind factories. The binding declares no variables, so callers fill the views or
 * attach listeners themselves through the public fields. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.invite_friend_bottom_sheet_dialog and casts the result to
 * this type.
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

public abstract class InviteFriendBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCopyCode;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView ivHeaderImg;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores the view references handed in by the implementation; with no
   * variables, there is nothing to bind here.
   */
  protected InviteFriendBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCopyCode, TextView btnShareApp, ImageView dismissButton,
      ImageView ivHeaderImg, TextView tvIntro, TextView tvInviteCode, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyCode = btnCopyCode;
    this.btnShareApp = btnShareApp;
    this.dismissButton = dismissButton;
    this.ivHeaderImg = ivHeaderImg;
    this.tvIntro = tvIntro;
    this.tvInviteCode = tvInviteCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static InviteFriendBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload uses DataBindingUtil's current default component and delegates to the
    // deprecated overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<InviteFriendBottomSheetDialogBinding>inflateInternal(inflater, R.layout.invite_friend_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InviteFriendBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<InviteFriendBottomSheetDialogBinding>inflateInternal(inflater, R.layout.invite_friend_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static InviteFriendBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFriendBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from invite_friend_bottom_sheet_dialog for the result to be
    // this binding type.
    return (InviteFriendBottomSheetDialogBinding)bind(component, view, R.layout.invite_friend_bottom_sheet_dialog);
  }
}
