/*
 * Gives typed access to the views of evaluate_pop_dialog_layout: the title and intro texts and the
 * cancel and confirm texts. It also holds a bindable Presenter. The binding is made by inflating
 * the layout or from a view already inflated from it.
 */
package com.veldevel.net.rhettch.decompress.base_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed views of evaluate_pop_dialog_layout.xml. Reward offer for a rating; both buttons go to Presenter.onClick.
 */
public abstract class EvaluatePopDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvSureBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getPresenter. Only the implementing class's setPresenter writes it, and it may be
   * null.
   */
  @Bindable
  protected Presenter mPresenter;

  protected EvaluatePopDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancelBtn, TextView tvIntro, TextView tvSureBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtn = tvCancelBtn;
    this.tvIntro = tvIntro;
    this.tvSureBtn = tvSureBtn;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementing class also marks the binding dirty, reports the change and asks for a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EvaluatePopDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates evaluate_pop_dialog_layout. With attachToRoot false, root only lends layout params.
    return ViewDataBinding.<EvaluatePopDialogLayoutBinding>inflateInternal(inflater, R.layout.evaluate_pop_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EvaluatePopDialogLayoutBinding bind(@NonNull View view) {
    // The view must be inflated from evaluate_pop_dialog_layout; the result is cast to this type.
    return (EvaluatePopDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.evaluate_pop_dialog_layout);
  }
}
