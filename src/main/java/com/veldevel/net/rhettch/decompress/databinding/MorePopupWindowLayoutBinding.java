/*
 * Declares the typed handle for more_popup_window_layout. It exposes five row layouts that the
 * binding takes from the inflated popup. The popup has no bindable variables, so the handle only
 * gives typed access to views; callers inflate it or bind an existing view through the static
 * methods.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Binding for the more_popup_window_layout layout. The rows are looked up by id by the popup hosts.
 */
public abstract class MorePopupWindowLayoutBinding extends ViewDataBinding {
  /**
   * First of the five rows, filled from slot 1 of the mapped views by the concrete binding.
   */
  @NonNull
  public final android.widget.RelativeLayout rlItemBatch;

  @NonNull
  public final android.widget.RelativeLayout rlItemName;

  @NonNull
  public final android.widget.RelativeLayout rlItemSize;

  @NonNull
  public final android.widget.RelativeLayout rlItemTime;

  @NonNull
  public final android.widget.RelativeLayout rlItemType;

  /**
   * The five rows arrive in the same order as the fields, batch through type.
   */
  protected MorePopupWindowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rlItemBatch, android.widget.RelativeLayout rlItemName, android.widget.RelativeLayout rlItemSize, android.widget.RelativeLayout rlItemTime, android.widget.RelativeLayout rlItemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlItemBatch = rlItemBatch;
    this.rlItemName = rlItemName;
    this.rlItemSize = rlItemSize;
    this.rlItemTime = rlItemTime;
    this.rlItemType = rlItemType;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the popup content is returned
   * detached.
   */
  @NonNull
  public static MorePopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MorePopupWindowLayoutBinding>inflateInternal(inflater, R.layout.more_popup_window_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MorePopupWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits content handed to a popup rather than added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from more_popup_window_layout; the layout id picks the matching
   * binding.
   */
  public static MorePopupWindowLayoutBinding bind(@NonNull View view) {
    return (MorePopupWindowLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.more_popup_window_layout);
  }
}
