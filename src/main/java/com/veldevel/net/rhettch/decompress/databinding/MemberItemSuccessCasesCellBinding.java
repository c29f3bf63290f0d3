/*
 * Abstract binding for a layout with a ViewPager and a LinearLayout next to it, plus two bindable
 * variables: a UserMenberCenterListBean item and an ItemClickPresenter. The subclass passes in the
 * two view references through the constructor and implements the setters that record changes. The
 * getters here only return the stored fields.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.mine.model.UserMenberCenterListBean;

/**
 * Holds the views of member_item_success_cases_cell: the pager of success cases and its dots.
 */
public abstract class MemberItemSuccessCasesCellBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager guideViewPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Only the subclass setters write this field, and getItem reads it back.
   */
  @Bindable
  protected UserMenberCenterListBean mItem;

  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0, so it watches none.
   */
  protected MemberItemSuccessCasesCellBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager guideViewPager, LinearLayout indicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideViewPager = guideViewPager;
    this.indicatorLayout = indicatorLayout;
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
