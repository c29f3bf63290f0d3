/*
 * Gives typed access to the views of activity_video_player_layout: back and play image buttons, a
 * seek bar, current-time, title and total-time labels, and a VideoView, plus a nullable presenter.
 * Each static inflate and bind overload ends in ViewDataBinding with this layout's resource id.
 * The overloads without a component supply DataBindingUtil's default component. The presenter is
 * set afterwards through the abstract setPresenter, which the subclass implements.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityVideoPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final VideoView videoView;

  /**
   * Returned by getPresenter. The subclass sets it in setPresenter together with a dirty flag and
   * a property notification; a plain assignment would skip both.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass locates all seven views before this runs and passes 0 as the number of tracked
   * observable fields.
   */
  protected ActivityVideoPlayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackBtn, ImageView ivPlayBtn, SeekBar seekBar,
      TextView tvCurrentTime, TextView tvTitle, TextView tvTotalTime, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackBtn = ivBackBtn;
    this.ivPlayBtn = ivPlayBtn;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.videoView = videoView;
  }

  /**
   * The subclass stores the presenter, marks it dirty, notifies id 21 and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked deprecated; the component is forwarded unchanged to inflateInternal.
    return ViewDataBinding.<ActivityVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.activity_video_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached.
    return ViewDataBinding.<ActivityVideoPlayerLayoutBinding>inflateInternal(inflater, R.layout.activity_video_player_layout, null, false, component);
  }

  public static ActivityVideoPlayerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view tree inflated from this layout, because the result is cast to this type
    // without a check.
    return (ActivityVideoPlayerLayoutBinding)bind(component, view, R.layout.activity_video_player_layout);
  }
}
