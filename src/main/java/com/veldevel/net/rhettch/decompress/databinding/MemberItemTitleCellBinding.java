/*
 * Abstract binding for a layout with one ImageView and one TextView, which it exposes as final
 * fields, plus a bindable UserMenberCenterListBean item and an ItemClickPresenter. The subclass
 * fills the fields and implements both setters.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean;

/**
 * Holds the views of member_item_title_cell: a section title of the member centre.
 */
public abstract class MemberItemTitleCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final TextView tvItemTitle;

  @Bindable
  protected UserMenberCenterListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The subclass passes the image from slot 1 and the title from slot 2 of its mapped bindings
   * array, in that order.
   */
  protected MemberItemTitleCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemImg, TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemImg = ivItemImg;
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
