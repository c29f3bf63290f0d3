/*
 * Typed view holder for give_score_layout. It exposes the clRateApp ConstraintLayout and the
 * ivGiveScoreClose ImageView, and holds a bindable Presenter that the concrete binding forwards
 * clicks to. setPresenter is left to that subclass, which also marks the binding dirty;
 * getPresenter returns the stored field. inflate and bind create or wrap the view tree through the
 * default DataBindingComponent.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class GiveScoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRateApp;

  @NonNull
  public final android.widget.ImageView ivGiveScoreClose;

  /**
   * The concrete binding reads this at click time, so a new value takes effect on the next click.
   * While it is null, clicks do nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  protected GiveScoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRateApp,
      android.widget.ImageView ivGiveScoreClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRateApp = clRateApp;
    this.ivGiveScoreClose = ivGiveScoreClose;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static GiveScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GiveScoreLayoutBinding>inflateInternal(inflater, R.layout.give_score_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static GiveScoreLayoutBinding bind(@NonNull View view) {
    return (GiveScoreLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.give_score_layout);
  }
}
