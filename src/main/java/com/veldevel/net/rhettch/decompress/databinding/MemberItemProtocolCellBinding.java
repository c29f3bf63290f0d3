/*
 * Abstract view holder for member_item_protocol_cell. It exposes three TextViews (privacy policy,
 * subscribe protocol and user protocol) and keeps a bindable UserMenberCenterListBean item and an
 * ItemClickPresenter. The setters are left to the concrete binding; the getters return the stored
 * fields, which are null until set.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean;

/**
 * Holds the views of member_item_protocol_cell: the three protocol links.
 */
public abstract class MemberItemProtocolCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSubscribeProtocol;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Set through setVariable id 15 in the concrete binding. Setting it marks bit 0x2 and requests a
   * rebind.
   */
  @Bindable
  protected UserMenberCenterListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * Parameters are in alphabetical field order, which the concrete binding matches by passing
   * slots 2, 3 and 1.
   */
  protected MemberItemProtocolCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrivacyPolicy, TextView tvSubscribeProtocol, TextView tvUserProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubscribeProtocol = tvSubscribeProtocol;
    this.tvUserProtocol = tvUserProtocol;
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
