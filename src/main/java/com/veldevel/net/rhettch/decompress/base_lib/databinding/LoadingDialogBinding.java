/*
 * Gives typed access to the loading dialog's spinner and text view. inflate builds the layout and
 * its binding in one call, and bind attaches a binding to a view already inflated from that same
 * layout; both use the app's default binding component.
 */
package com.veldevel.net.rhettch.decompress.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed views of loading_dialog.xml. A spinner with a line of text, shown while work runs.
 */
public abstract class LoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avBsfLoading;

  @NonNull
  public final TextView tvLoading;

  protected LoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avBsfLoading, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avBsfLoading = avBsfLoading;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LoadingDialogBinding>inflateInternal(inflater, R.layout.loading_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LoadingDialogBinding bind(@NonNull View view) {
    // bind returns a general ViewDataBinding, so this cast assumes view is the root of
    // loading_dialog.
    return (LoadingDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loading_dialog);
  }
}
