/*
 * Declares the binding for a list cell with two text views and a nested RecyclerView, plus two
 * bindable variables: an item and a click presenter. The getters read the protected fields
 * directly. The setters are abstract so the implementation can store the value and schedule a
 * rebind. The views are fixed at construction and never reassigned.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.club.model.ShareFriendListBean;

/**
 * Holds the views of share_friend_bottom_cell: the invitation totals and the invited users.
 */
public abstract class ShareFriendBottomCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvVipDayNum;

  @NonNull
  public final RecyclerView userList;

  @Bindable
  protected ShareFriendListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Takes the views already found in the inflated layout; _localFieldCount tells the base class
   * how many observable fields it must watch.
   */
  protected ShareFriendBottomCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPeopleNum, TextView tvVipDayNum, RecyclerView userList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPeopleNum = tvPeopleNum;
    this.tvVipDayNum = tvVipDayNum;
    this.userList = userList;
  }

  public abstract void setItem(@Nullable ShareFriendListBean Item);

  @Nullable
  public ShareFriendListBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }
}
