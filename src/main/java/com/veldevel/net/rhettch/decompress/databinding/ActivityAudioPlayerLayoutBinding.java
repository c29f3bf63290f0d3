/*
 * Abstract data-binding class for activity_audio_player_layout. It exposes the layout's buttons,
 * seek bar, text views and menu row as final fields, and holds a Presenter variable that a
 * concrete subclass wires up. The static inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a root view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil's default component, and
 * setPresenter is abstract so the subclass decides how a new presenter triggers a rebind.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityAudioPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivForwardBtn;

  @NonNull
  public final ImageView ivMusicImg;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivRewindBtn;

  @NonNull
  public final ImageView ivShareBtn;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvChooseSpeed;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Views arrive in the order the subclass reads them from its mapped bindings array.
   * _localFieldCount is the number of observable local fields handed to ViewDataBinding.
   */
  protected ActivityAudioPlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackBtn, ImageView ivForwardBtn, ImageView ivMusicImg, ImageView ivPlayBtn,
      ImageView ivRewindBtn, ImageView ivShareBtn, LinearLayout llMenu, SeekBar seekBar,
      TextView tvChooseSpeed, TextView tvCurrentTime, TextView tvTitle, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackBtn = ivBackBtn;
    this.ivForwardBtn = ivForwardBtn;
    this.ivMusicImg = ivMusicImg;
    this.ivPlayBtn = ivPlayBtn;
    this.ivRewindBtn = ivRewindBtn;
    this.ivShareBtn = ivShareBtn;
    this.llMenu = llMenu;
    this.seekBar = seekBar;
    this.tvChooseSpeed = tvChooseSpeed;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * attachToRoot follows LayoutInflater's rule: when it is true, the inflated tree is added to
   * root as a child.
   */
  @NonNull
  public static ActivityAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.activity_audio_player_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container's layout params are applied to
   * the root.
   */
  @NonNull
  public static ActivityAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.activity_audio_player_layout, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_audio_player_layout, and the generic bind result
   * is cast to this class.
   */
  public static ActivityAudioPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAudioPlayerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAudioPlayerLayoutBinding)bind(component, view, R.layout.activity_audio_player_layout);
  }
}
