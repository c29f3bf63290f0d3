/*
 * Abstract view holder for invite_user_cell_item. It exposes the date and phone TextViews and
 * keeps two bindable values: an InviteUserListBean item and an ItemClickPresenter. The setters are
 * left to the concrete binding, where setItem schedules a rebind that writes the item's phone and
 * date into the views. The getters return the stored fields.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.club.model.InviteUserListBean;

/**
 * Holds the views of invite_user_cell_item: an invited user's masked phone and date.
 */
public abstract class InviteUserCellItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemDate;

  @NonNull
  public final TextView tvItemPhone;

  /**
   * If this is null, the concrete binding skips its writes, so the TextViews keep whatever text
   * they last had.
   */
  @Bindable
  protected InviteUserListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected InviteUserCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemDate, TextView tvItemPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemDate = tvItemDate;
    this.tvItemPhone = tvItemPhone;
  }

  public abstract void setItem(@Nullable InviteUserListBean Item);

  @Nullable
  public InviteUserListBean getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }
}
