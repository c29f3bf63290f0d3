/*
 * Abstract binding for the integral product list layout. It exposes seven views as final fields:
 * the back button, the score text, the list, the empty-state image and text, and the loading row
 * with its AVLoadingIndicatorView. It also holds a bindable Presenter whose setter the subclass
 * implements. It declares no inflate or bind factories.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of activity_integral_pd_list_layout: the score and the grid of points products.
 */
public abstract class ActivityIntegralPdListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvScoreNum;

  /**
   * Null until the subclass stores a presenter. In the subclass, only the back button's click
   * reads it.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass passes in every view, read from its slot array, and each field is fixed from here
   * on.
   */
  protected ActivityIntegralPdListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avLoading, ImageView ivBackButton, ImageView ivEmpty, LinearLayout llLoading, RecyclerView rvList, TextView tvEmpty, TextView tvScoreNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.ivBackButton = ivBackButton;
    this.ivEmpty = ivEmpty;
    this.llLoading = llLoading;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.tvScoreNum = tvScoreNum;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
