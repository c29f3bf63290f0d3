/*
 * Declares the data-binding type for home_tab_frame_layout and exposes a RecyclerView named rvList
 * together with an ImageView and a TextView named for an empty state. It has no bindable
 * variables. Each inflate and bind overload passes this layout's id to ViewDataBinding, and the
 * shorter forms add DataBindingUtil's default component. HomeTabFrameLayoutBindingImpl resolves
 * the three views and tracks pending rebinds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.net.rhettch.decompress.R;

public abstract class HomeTabFrameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The three views are resolved by the subclass from its mapped array and passed in already cast.
   */
  protected HomeTabFrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView rvList, @NonNull TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static HomeTabFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static HomeTabFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabFrameLayoutBinding>inflateInternal(inflater, R.layout.home_tab_frame_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static HomeTabFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself, for example
    // as a fragment's content view.
    return ViewDataBinding.<HomeTabFrameLayoutBinding>inflateInternal(inflater, R.layout.home_tab_frame_layout, null, false, component);
  }

  public static HomeTabFrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static HomeTabFrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view tree inflated from home_tab_frame_layout; the result is cast to this
    // type.
    return (HomeTabFrameLayoutBinding)bind(component, view, R.layout.home_tab_frame_layout);
  }
}
