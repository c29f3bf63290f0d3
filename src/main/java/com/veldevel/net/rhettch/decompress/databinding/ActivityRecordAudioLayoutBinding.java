/*
 * Typed access to activity_record_audio_layout: a record button, a time label and a VoiceWaveView,
 * plus the Presenter variable that click handling reads. Instances come from the library through
 * inflate or bind, and the concrete subclass implements setPresenter.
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

public abstract class ActivityRecordAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivRecordBtn;

  @NonNull
  public final android.widget.TextView tvRecordTime;

  /**
   * A custom view class from this app's own package, captured from the inflated tree like the
   * platform views.
   */
  @NonNull
  public final com.veldevel.net.rhettch.decompress.chuanru.view.VoiceWaveView voiceWaveView;

  /**
   * Null until setPresenter runs; the subclass reads it when the record button is clicked.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass's super call must pass the three views in this order.
   */
  protected ActivityRecordAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivRecordBtn,
      android.widget.TextView tvRecordTime,
      com.veldevel.net.rhettch.decompress.chuanru.view.VoiceWaveView voiceWaveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRecordBtn = ivRecordBtn;
    this.tvRecordTime = tvRecordTime;
    this.voiceWaveView = voiceWaveView;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * The only inflate here takes the parent and attach flag explicitly. Pass null and false to get
   * a detached root.
   */
  @NonNull
  public static ActivityRecordAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityRecordAudioLayoutBinding>inflateInternal(inflater, R.layout.activity_record_audio_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_record_audio_layout; the library result is cast
   * to this type.
   */
  public static ActivityRecordAudioLayoutBinding bind(@NonNull View view) {
    return (ActivityRecordAudioLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_record_audio_layout);
  }
}
