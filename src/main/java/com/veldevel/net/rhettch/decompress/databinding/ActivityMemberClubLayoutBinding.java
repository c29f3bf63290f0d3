/*
 * Gives typed access to the member club screen's views and holds the presenter that handles their
 * clicks. The subclass finds the views and passes them to the constructor, which stores each one
 * in a final field. setPresenter is left to the subclass, and getPresenter returns the stored
 * field, which is null until set. No static inflate or bind factory is declared here.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Holds the views of activity_member_club_layout: the club's entries and the invitation-code panel.
 */
public abstract class ActivityMemberClubLayoutBinding extends ViewDataBinding {
  /**
   * Also exposed are this panel and etCode, which the subclass finds by id rather than by tag.
   */
  @NonNull
  public final ConstraintLayout clInvitation;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final RelativeLayout rlFiveStarRating;

  @NonNull
  public final RelativeLayout rlShareFriend;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final TextView tvExchangeCode;

  @NonNull
  public final TextView tvSure;

  /**
   * Bindable so change notifications can name it. The subclass setter assigns it.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The view arguments arrive in field order, and each one is stored once in its final field.
   */
  protected ActivityMemberClubLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clInvitation, EditText etCode, ImageView ivBackBtn, ImageView ivCloseBtn, RelativeLayout rlFiveStarRating, RelativeLayout rlShareFriend, RelativeLayout rlSign, TextView tvExchangeCode, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInvitation = clInvitation;
    this.etCode = etCode;
    this.ivBackBtn = ivBackBtn;
    this.ivCloseBtn = ivCloseBtn;
    this.rlFiveStarRating = rlFiveStarRating;
    this.rlShareFriend = rlShareFriend;
    this.rlSign = rlSign;
    this.tvExchangeCode = tvExchangeCode;
    this.tvSure = tvSure;
  }

  public abstract void setPresenter(@Nullable Presenter Presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }
}
