/*
 * Typed view handle for activity_docs_guide_layout. It exposes the single referenced view, tvNext,
 * and holds the Presenter variable that the concrete subclass wires to clicks. inflate builds the
 * view tree from the layout resource, and bind wraps a root that is already inflated. Both go
 * through the library's default binding component.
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

public abstract class ActivityDocsGuideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvNext;

  @Bindable
  protected Presenter mPresenter;

  protected ActivityDocsGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNext = tvNext;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityDocsGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params and the caller adds the view later.
    return ViewDataBinding.<ActivityDocsGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_docs_guide_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDocsGuideLayoutBinding bind(@NonNull View view) {
    return (ActivityDocsGuideLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_docs_guide_layout);
  }
}
