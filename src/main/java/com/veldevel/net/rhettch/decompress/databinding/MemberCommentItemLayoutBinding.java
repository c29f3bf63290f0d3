/*
 * Abstract view holder for member_comment_item_layout. It exposes four TextViews (tvItemCareer,
 * tvItemIfor, tvItemMemberType and tvItemTitle) and has no bindable variables. The concrete
 * binding passes them in this constructor order, which differs from their slot numbers.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of member_comment_item_layout: one member's comment.
 */
public abstract class MemberCommentItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemCareer;

  @NonNull
  public final TextView tvItemIfor;

  @NonNull
  public final TextView tvItemMemberType;

  @NonNull
  public final TextView tvItemTitle;

  protected MemberCommentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemCareer, TextView tvItemIfor, TextView tvItemMemberType, TextView tvItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemCareer = tvItemCareer;
    this.tvItemIfor = tvItemIfor;
    this.tvItemMemberType = tvItemMemberType;
    this.tvItemTitle = tvItemTitle;
  }
}
