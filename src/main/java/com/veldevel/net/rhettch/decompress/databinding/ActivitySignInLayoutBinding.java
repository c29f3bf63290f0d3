/*
 * Declares the view fields of the sign-in screen and a bindable presenter slot. The constructor
 * only stores the views it is given. ActivitySignInLayoutBindingImpl supplies them by casting its
 * mapped slots and implements setPresenter. Clicks reach the presenter through mPresenter, which
 * the subclass's click handler reads.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Holds the views of activity_sign_in_layout: the sign-in count, the week's cells, score, mall and sign buttons.
 */
public abstract class ActivitySignInLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ImageView ivNowSignImg;

  @NonNull
  public final LinearLayout llMallBtn;

  @NonNull
  public final LinearLayout llNowSignBtn;

  @NonNull
  public final LinearLayout llScoreBtn;

  @NonNull
  public final TextView tvNowSign;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvSignDayNum;

  @NonNull
  public final TextView tvWeekFive;

  @NonNull
  public final TextView tvWeekFiveScore;

  @NonNull
  public final TextView tvWeekFour;

  @NonNull
  public final TextView tvWeekFourScore;

  @NonNull
  public final TextView tvWeekOne;

  @NonNull
  public final TextView tvWeekOneScore;

  @NonNull
  public final TextView tvWeekSenven;

  @NonNull
  public final TextView tvWeekSenvenScore;

  @NonNull
  public final TextView tvWeekSix;

  @NonNull
  public final TextView tvWeekSixScore;

  @NonNull
  public final TextView tvWeekThree;

  @NonNull
  public final TextView tvWeekThreeScore;

  @NonNull
  public final TextView tvWeekTwo;

  @NonNull
  public final TextView tvWeekTwoScore;

  /**
   * Written by the subclass's setPresenter and read by getPresenter and the click handler. It
   * stays null until set, and while it is null clicks are dropped.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0. The view parameters
   * come in name order, so a caller must match its slots to this order, not to the layout's order.
   */
  protected ActivitySignInLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackButton, ImageView ivNowSignImg, LinearLayout llMallBtn, LinearLayout llNowSignBtn, LinearLayout llScoreBtn, TextView tvNowSign, TextView tvScoreNum, TextView tvSignDayNum, TextView tvWeekFive, TextView tvWeekFiveScore, TextView tvWeekFour, TextView tvWeekFourScore, TextView tvWeekOne, TextView tvWeekOneScore, TextView tvWeekSenven, TextView tvWeekSenvenScore, TextView tvWeekSix, TextView tvWeekSixScore, TextView tvWeekThree, TextView tvWeekThreeScore, TextView tvWeekTwo, TextView tvWeekTwoScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackButton = ivBackButton;
    this.ivNowSignImg = ivNowSignImg;
    this.llMallBtn = llMallBtn;
    this.llNowSignBtn = llNowSignBtn;
    this.llScoreBtn = llScoreBtn;
    this.tvNowSign = tvNowSign;
    this.tvScoreNum = tvScoreNum;
    this.tvSignDayNum = tvSignDayNum;
    this.tvWeekFive = tvWeekFive;
    this.tvWeekFiveScore = tvWeekFiveScore;
    this.tvWeekFour = tvWeekFour;
    this.tvWeekFourScore = tvWeekFourScore;
    this.tvWeekOne = tvWeekOne;
    this.tvWeekOneScore = tvWeekOneScore;
    this.tvWeekSenven = tvWeekSenven;
    this.tvWeekSenvenScore = tvWeekSenvenScore;
    this.tvWeekSix = tvWeekSix;
    this.tvWeekSixScore = tvWeekSixScore;
    this.tvWeekThree = tvWeekThree;
    this.tvWeekThreeScore = tvWeekThreeScore;
    this.tvWeekTwo = tvWeekTwo;
    this.tvWeekTwoScore = tvWeekTwoScore;
  }

  /**
   * Whether setting the presenter schedules a rebind is up to the implementation; the sign-in
   * subclass only assigns the field.
   */
  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
