/*
 * Declares the typed handle for score_detail_cell. It holds three text views plus a bindable item
 * and presenter. The concrete binding writes the item's fields into the three texts, while the
 * presenter is only stored.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailListBean;

/**
 * Holds the views of score_detail_cell: one points record.
 */
public abstract class ScoreDetailCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMarkDate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvType;

  /**
   * Set through setItem so the text views refresh on the next pass.
   */
  @Bindable
  protected ScoreDetailListBean mItem;

  /**
   * Returned by getPresenter; no view of this cell reads it.
   */
  @Bindable
  protected ItemClickPresenter mPresenter;

  /**
   * The texts come in date, score, type order; the subclass maps its slots to match.
   */
  protected ScoreDetailCellBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMarkDate, TextView tvScore, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMarkDate = tvMarkDate;
    this.tvScore = tvScore;
    this.tvType = tvType;
  }

  /**
   * Implemented to mark the item dirty and request a rebind.
   */
  public abstract void setItem(@Nullable ScoreDetailListBean Item);

  @Nullable
  public ScoreDetailListBean getItem() {
    return mItem;
  }

  /**
   * Implemented as a plain store with no dirty bit.
   */
  public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }
}
