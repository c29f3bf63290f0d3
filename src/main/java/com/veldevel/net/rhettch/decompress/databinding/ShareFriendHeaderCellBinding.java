/*
 * Declares the binding for the header cell: two text views and two bindable variables, an item and
 * a click presenter. Getters return the protected fields. Setters are abstract so the
 * implementation can store the value and request a rebind.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.club.model.ShareFriendListBean;

/**
 * Holds the views of share_friend_header_cell: the invitation steps and the activity-detail link.
 */
public abstract class ShareFriendHeaderCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvActivityDetail;

  @NonNull
  public final TextView tvContentFour;

  @Bindable
  protected ShareFriendListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Receives views already found in the inflated layout; the local field count sizes the base
   * class's set of watched observables.
   */
  protected ShareFriendHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvActivityDetail, TextView tvContentFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActivityDetail = tvActivityDetail;
    this.tvContentFour = tvContentFour;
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
