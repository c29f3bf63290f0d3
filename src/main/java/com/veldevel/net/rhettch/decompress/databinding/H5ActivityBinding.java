/*
 * Declares the data-binding type for h5_activity and exposes its single WebView as x5WebView.
 * Every inflate and bind overload funnels into ViewDataBinding's inflateInternal or bind with the
 * layout id R.layout.h5_activity. The shorter overloads fill in DataBindingUtil's default
 * component. H5ActivityBindingImpl supplies the binding state.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public abstract class H5ActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView x5WebView;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the subclass
   * passes 0.
   */
  protected H5ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.x5WebView = x5WebView;
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload behaves like the deprecated one called
    // without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<H5ActivityBinding>inflateInternal(inflater, R.layout.h5_activity, root, attachToRoot, component);
  }

  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static H5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<H5ActivityBinding>inflateInternal(inflater, R.layout.h5_activity, null, false, component);
  }

  public static H5ActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static H5ActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from h5_activity and casts the result to this type.
    return (H5ActivityBinding)bind(component, view, R.layout.h5_activity);
  }
}
