/*
 * Gives typed access to the views of custom_dialog_layout: a title, two content texts, a divider
 * and the cancel and OK texts. It also holds a bindable Presenter. The implementing class writes
 * the presenter in setPresenter and wires both button texts so that each click reaches whichever
 * presenter is set at that moment.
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
 * Typed views of custom_dialog_layout.xml. Message dialog with up to two buttons; both buttons go to Presenter.onClick.
 */
public abstract class CustomDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentPermission;

  @NonNull
  public final TextView tvOkBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivideLine;

  /**
   * Read by getPresenter. It may be null, in which case clicks do nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  protected CustomDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancelBtn, TextView tvContent, TextView tvContentPermission, TextView tvOkBtn, TextView tvTitle, View viewDivideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtn = tvCancelBtn;
    this.tvContent = tvContent;
    this.tvContentPermission = tvContentPermission;
    this.tvOkBtn = tvOkBtn;
    this.tvTitle = tvTitle;
    this.viewDivideLine = viewDivideLine;
  }

  /**
   * Abstract so that the implementing class can also mark the binding dirty, report the change and
   * request a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates custom_dialog_layout and returns its binding. With attachToRoot false, the view is
    // not added to root.
    return ViewDataBinding.<CustomDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CustomDialogLayoutBinding bind(@NonNull View view) {
    return (CustomDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_dialog_layout);
  }
}
