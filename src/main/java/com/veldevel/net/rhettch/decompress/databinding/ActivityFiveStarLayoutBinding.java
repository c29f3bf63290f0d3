/*
 * Abstract binding for the five-star layout, holding the back image and the OK text as final
 * fields and a bindable Presenter whose setter the subclass supplies. Unlike the other bindings
 * here, it declares no inflate or bind factories.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Holds the views of activity_five_star_layout: back and the go-to-review button.
 */
public abstract class ActivityFiveStarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final TextView tvOkBtn;

  /**
   * Null until the subclass's setPresenter stores a presenter.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityFiveStarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackBtn, TextView tvOkBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackBtn = ivBackBtn;
    this.tvOkBtn = tvOkBtn;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
