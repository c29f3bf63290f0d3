/*
 * Gives typed access to the views of activity_user_msg_to_layout: a title, a content text, an OK
 * button and a wait button, plus a nullable presenter. Every static inflate and bind overload ends
 * in ViewDataBinding's inflateInternal or bind with this layout's resource id. The overloads
 * without a component pass DataBindingUtil's default component. A presenter is supplied afterwards
 * through the abstract setPresenter, which the subclass implements.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityUserMsgToLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOkBtn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitBtn;

  /**
   * Read by getPresenter. The subclass writes it in setPresenter, which also sets a dirty flag and
   * sends a notification; assigning the field directly skips both steps.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the binding tracks, and the subclass passes 0.
   */
  protected ActivityUserMsgToLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvOkBtn, TextView tvTitle, TextView tvWaitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvOkBtn = tvOkBtn;
    this.tvTitle = tvTitle;
    this.tvWaitBtn = tvWaitBtn;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityUserMsgToLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMsgToLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component is passed through unchanged.
    return ViewDataBinding.<ActivityUserMsgToLayoutBinding>inflateInternal(inflater, R.layout.activity_user_msg_to_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserMsgToLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserMsgToLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is never attached to anything.
    return ViewDataBinding.<ActivityUserMsgToLayoutBinding>inflateInternal(inflater, R.layout.activity_user_msg_to_layout, null, false, component);
  }

  public static ActivityUserMsgToLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserMsgToLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the result is cast straight to this type.
    return (ActivityUserMsgToLayoutBinding)bind(component, view, R.layout.activity_user_msg_to_layout);
  }
}
