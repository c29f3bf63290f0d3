/*
 * Abstract binding for a layout with a ConstraintLayout container and three TextViews for a title,
 * a price and a symbol, plus a bindable UserMenberCenterListBean item and an ItemClickPresenter.
 * The subclass hands in the four views and implements the setters, and the getters return the
 * stored fields.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean;

/**
 * Holds the views of member_pay_goods_cell: plan title and price.
 */
public abstract class MemberPayGoodsCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPayGoods;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSymbol;

  @NonNull
  public final TextView tvItemTitle;

  @Bindable
  protected UserMenberCenterListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Parameters follow alphabetical field order, not slot order, so the subclass maps array slots
   * to them one by one.
   */
  protected MemberPayGoodsCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clPayGoods, TextView tvItemPrice, TextView tvItemSymbol, TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPayGoods = clPayGoods;
    this.tvItemPrice = tvItemPrice;
    this.tvItemSymbol = tvItemSymbol;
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
