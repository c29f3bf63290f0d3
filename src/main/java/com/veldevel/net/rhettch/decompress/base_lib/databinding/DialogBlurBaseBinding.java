/*
 * Gives a binding for dialog_blur_base, a layout with no named views and no variables. The binding
 * is made by inflating the layout or from a view already inflated from it.
 */
package com.veldevel.net.rhettch.decompress.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.R;

/**
 * Typed views of dialog_blur_base.xml. An empty dimmed frame for a dialog.
 */
public abstract class DialogBlurBaseBinding extends ViewDataBinding {
  protected DialogBlurBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogBlurBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params, and the root view is not added to
    // it.
    return ViewDataBinding.<DialogBlurBaseBinding>inflateInternal(inflater, R.layout.dialog_blur_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBlurBaseBinding bind(@NonNull View view) {
    // The view must come from dialog_blur_base; the result is cast to this type.
    return (DialogBlurBaseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_blur_base);
  }
}
