/*
 * Gives typed access to six views of a document detail screen, an icon and five text lines, plus a
 * bindable Presenter. The constructor stores the views once as final fields, and the subclass
 * supplies setPresenter. The static inflate and bind methods create or attach the layout through
 * DataBindingUtil's default component and return it as this type.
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

/**
 * Binding for the activity_doc_detail_layout layout. The views are filled by DocDetailActivity.
 */
public abstract class ActivityDocDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivDocIcon;

  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvDocTitle;

  @NonNull
  public final android.widget.TextView tvDocType;

  @NonNull
  public final android.widget.TextView tvFilePath;

  @NonNull
  public final android.widget.TextView tvFileSize;

  /**
   * Read by getPresenter; the subclass assigns it in setPresenter before notifying the change.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityDocDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivDocIcon, android.widget.TextView tvCreateTime, android.widget.TextView tvDocTitle, android.widget.TextView tvDocType, android.widget.TextView tvFilePath, android.widget.TextView tvFileSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocIcon = ivDocIcon;
    this.tvCreateTime = tvCreateTime;
    this.tvDocTitle = tvDocTitle;
    this.tvDocType = tvDocType;
    this.tvFilePath = tvFilePath;
    this.tvFileSize = tvFileSize;
  }

  /**
   * Called from setVariable and from screen code; the subclass records the presenter and requests
   * a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityDocDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<ActivityDocDetailLayoutBinding>inflateInternal(inflater, R.layout.activity_doc_detail_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDocDetailLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_doc_detail_layout.
    return (ActivityDocDetailLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_doc_detail_layout);
  }
}
