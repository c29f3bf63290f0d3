/*
 * Gives typed access to the three views of activity_base: the root LinearLayout, its CommonToolBar
 * and a RelativeLayout container. The binding is made either by inflating that layout or from a
 * view already inflated from it.
 */
package com.veldevel.net.rhettch.decompress.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.R;
import com.veldevel.net.rhettch.decompress.weight_lib.toolbar.CommonToolBar;

/**
 * Typed views of activity_base.xml. The frame of a screen with a tool bar: the page layout goes into container, below the tool bar.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CommonToolBar toolBar;

  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container, LinearLayout llRoot, CommonToolBar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llRoot = llRoot;
    this.toolBar = toolBar;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from activity_base; the result is cast to this type.
   */
  public static ActivityBaseBinding bind(@NonNull View view) {
    return (ActivityBaseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base);
  }
}
