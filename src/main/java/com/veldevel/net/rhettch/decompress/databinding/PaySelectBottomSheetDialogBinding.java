/*
 * Declares the typed handle for pay_select_bottom_sheet_dialog. It holds eight views, among them
 * the price texts, the two payment rows with their selection marks, a dismiss image and the buy
 * button. It has no bindable variables, so callers read and change these views directly.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of pay_select_bottom_sheet_dialog: price and the Alipay / WeChat choice.
 */
public abstract class PaySelectBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyNow;

  /**
   * The dismiss control is an ImageView, not a button, so a click listener must be attached to it
   * directly.
   */
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivWxpaySelect;

  /**
   * Named with an ll prefix but typed as RelativeLayout; match on the type, not the name.
   */
  @NonNull
  public final RelativeLayout llAlipay;

  @NonNull
  public final RelativeLayout llWxpay;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvItemSymbol;

  /**
   * The views are taken in field order, button first and symbol last; the subclass maps its slots
   * into this order.
   */
  protected PaySelectBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBuyNow, ImageView dismissButton, ImageView ivAlipaySelect, ImageView ivWxpaySelect, RelativeLayout llAlipay, RelativeLayout llWxpay, TextView tvItemPrice, TextView tvItemSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.dismissButton = dismissButton;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivWxpaySelect = ivWxpaySelect;
    this.llAlipay = llAlipay;
    this.llWxpay = llWxpay;
    this.tvItemPrice = tvItemPrice;
    this.tvItemSymbol = tvItemSymbol;
  }
}
