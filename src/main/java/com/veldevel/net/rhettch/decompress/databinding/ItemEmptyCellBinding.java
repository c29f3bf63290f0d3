/*
 * Abstract view holder for item_empty_cell. It exposes one TextView, tvEmpty, and keeps a bindable
 * InviteUserListBean item and ItemClickPresenter. The concrete binding implements both setters;
 * the getters here return the stored fields, which are null until set.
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
 * Holds the views of item_empty_cell: the row shown when a list is empty.
 */
public abstract class ItemEmptyCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmpty;

  /**
   * Typed as the invite-user bean, the same type that InviteUserCellItemBinding holds. Both rows
   * therefore accept the same item through setVariable id 15.
   */
  @Bindable
  protected InviteUserListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  protected ItemEmptyCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmpty = tvEmpty;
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
