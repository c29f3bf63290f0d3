/*
 * Abstract binding for a layout holding a ConstraintLayout, an ImageView and two TextViews for a
 * title and a time, plus a bindable UserMenberCenterListBean item and an ItemClickPresenter. The
 * subclass supplies the views and implements the setters that mark data dirty. Only the icon is
 * bound from the item, so the two texts can only be filled through the public fields.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean;

/**
 * Holds the views of member_recently_cell; the texts are set by the activity's scroll chain.
 */
public abstract class MemberRecentlyCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemLayout;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTitle;

  @Bindable
  protected UserMenberCenterListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * clItemLayout comes from slot 2, not the root: the root is a separate RelativeLayout that the
   * subclass keeps to itself.
   */
  protected MemberRecentlyCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItemLayout, ImageView ivItemImg, TextView tvItemTime, TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemLayout = clItemLayout;
    this.ivItemImg = ivItemImg;
    this.tvItemTime = tvItemTime;
    this.tvItemTitle = tvItemTitle;
  }

  public abstract void setItem(@Nullable UserMenberCenterListBean Item);

  @Nullable
  public UserMenberCenterListBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }
}
