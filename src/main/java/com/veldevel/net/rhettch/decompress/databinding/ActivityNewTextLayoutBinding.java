/*
 * Gives typed access to the new-text screen's input field, back button and done button, and holds
 * the presenter that handles their clicks. Subclasses provide setPresenter, and getPresenter
 * returns the stored field, which is null until set. Static factories inflate
 * activity_new_text_layout, or bind an existing view, through the default binding component.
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
 * Besides the abstract setter, the view fields are set once by the constructor from views the
 * subclass has found.
 */
public abstract class ActivityNewTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etContent;

  @NonNull
  public final android.widget.ImageView ivBackBtn;

  @NonNull
  public final android.widget.TextView tvDone;

  /**
   * Bindable so notifyPropertyChanged can name this property. The subclass setter writes it.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityNewTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etContent,
      android.widget.ImageView ivBackBtn,
      android.widget.TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivBackBtn = ivBackBtn;
    this.tvDone = tvDone;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityNewTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new root view is added to root; otherwise the caller places
    // it.
    return ViewDataBinding.<ActivityNewTextLayoutBinding>inflateInternal(inflater, R.layout.activity_new_text_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewTextLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout. The cast is needed because the runtime
    // returns the general binding type.
    return (ActivityNewTextLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_new_text_layout);
  }
}
