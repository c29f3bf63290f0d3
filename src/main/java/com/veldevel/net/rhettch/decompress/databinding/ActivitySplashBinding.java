/*
 * Declares the splash screen's binding: four views, three bindable variables (an AppBean, a
 * Presenter and a SplashViewModel) with getters and abstract setters, and static factories. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_splash. Each
 * bind overload ends in the library's bind with the same layout id. The overloads that take no
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean;
import com.veldevel.net.rhettch.decompress.splash.viewmodel.SplashViewModel;

/**
 * Binding of activity_splash: the protocol panel with its text and the agree and refuse buttons,
 * whose clicks go to the presenter.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final RelativeLayout rlProtocol;

  @NonNull
  public final TextView tvProtocolContent3;

  /**
   * Bindable fields are written only by the subclass setters, which also mark them dirty and
   * notify observers. The getters return the current value, which is null until set.
   */
  @Bindable
  protected AppBean mAb;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected SplashViewModel mVm;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the views in this parameter order.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnRefuse, RelativeLayout rlProtocol, TextView tvProtocolContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.rlProtocol = rlProtocol;
    this.tvProtocolContent3 = tvProtocolContent3;
  }

  public abstract void setAb(@Nullable AppBean ab);

  @Nullable
  public AppBean getAb() {
    return mAb;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so one registered through DataBindingUtil.setDefaultComponent
    // applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast follows from passing R.layout.activity_splash, which ties the result to this
    // binding type.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
