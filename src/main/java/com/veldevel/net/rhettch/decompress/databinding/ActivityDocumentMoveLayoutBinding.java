/*
 * Typed view handle for activity_document_move_layout. It exposes the RecyclerView rvList and the
 * text view tvSure, plus a Presenter variable that the concrete subclass sets. The one-argument
 * inflate delegates with a null parent and no attachment. bind wraps a root already inflated from
 * this same layout resource.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityDocumentMoveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSure;

  /**
   * Read by the subclass's click callback at tap time. Null is allowed and simply means taps do
   * nothing.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Parameter order must match the subclass's super call, which casts bindings[2] to RecyclerView
   * and bindings[1] to TextView.
   */
  protected ActivityDocumentMoveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.tvSure = tvSure;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityDocumentMoveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityDocumentMoveLayoutBinding>inflateInternal(inflater, R.layout.activity_document_move_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocumentMoveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied. Callers that need them
    // should use the three-argument form with a container.
    return inflate(inflater, null, false);
  }

  public static ActivityDocumentMoveLayoutBinding bind(@NonNull View view) {
    return (ActivityDocumentMoveLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_document_move_layout);
  }
}
