/*
 * Gives typed access to the member center screen's views, including a loading indicator and a
 * list, and holds the presenter that receives clicks. The subclass finds the views and passes them
 * to the constructor, which stores each one in a final field. setPresenter is left to subclasses,
 * and getPresenter returns the stored field, which is null until set.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds the views of activity_menber_center_layout; back and buy-now clicks go to the presenter.
 */
public abstract class ActivityMenberCenterLayoutBinding extends ViewDataBinding {
  /**
   * The loading indicator view. The subclass finds it by id and stores it here, like the list and
   * the two subscription text views.
   */
  @NonNull
  public final AVLoadingIndicatorView avLoading;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSubscribedInfor;

  @NonNull
  public final TextView tvSubscribedState;

  /**
   * Bindable so change notifications can name it. Only the subclass setter writes it.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The views arrive in field order, and each is stored once in its final field.
   */
  protected ActivityMenberCenterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avLoading, TextView btnBuyNow, ImageView ivBackBtn, RecyclerView rvList, TextView tvSubscribedInfor, TextView tvSubscribedState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avLoading = avLoading;
    this.btnBuyNow = btnBuyNow;
    this.ivBackBtn = ivBackBtn;
    this.rvList = rvList;
    this.tvSubscribedInfor = tvSubscribedInfor;
    this.tvSubscribedState = tvSubscribedState;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
