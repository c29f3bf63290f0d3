/*
 * Gives typed access to the views of compress_file_more_menu_layout, rooted at a LinearLayout:
 * four ImageViews, one LinearLayout, seven RelativeLayouts and four TextViews. inflate builds the
 * tree and passes the root to bind. bind looks up each of the sixteen views by id in a fixed
 * order, then either builds an instance holding them all or throws a NullPointerException carrying
 * the resource name of the first absent id. Fields are final and filled once, so callers can read
 * them without null checks.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.net.rhettch.decompress.R;

public final class CompressFileMoreMenuLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind sets it by casting the supplied view to LinearLayout, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMoveIcon;

  @NonNull
  public final ImageView ivRenameIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final LinearLayout llOne;

  /**
   * The seven RelativeLayout fields map, in order, to the rl_compress, rl_decompress, rl_delete,
   * rl_detail, rl_move, rl_rename and rl_share ids.
   */
  @NonNull
  public final RelativeLayout rlCompress;

  @NonNull
  public final RelativeLayout rlDecompress;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlMove;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * The four TextViews come from tv_collect, tv_move_intro, tv_rename_intro and tv_share_intro.
   */
  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvMoveIntro;

  @NonNull
  public final TextView tvRenameIntro;

  @NonNull
  public final TextView tvShareIntro;

  /**
   * Only bind calls this constructor. Seven adjacent RelativeLayout parameters mean a reordered
   * argument still compiles, so any change here must be mirrored in the call inside bind.
   */
  private CompressFileMoreMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivMoveIcon, @NonNull ImageView ivRenameIcon,
      @NonNull ImageView ivShareIcon, @NonNull LinearLayout llOne,
      @NonNull RelativeLayout rlCompress, @NonNull RelativeLayout rlDecompress,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlDetail,
      @NonNull RelativeLayout rlMove, @NonNull RelativeLayout rlRename,
      @NonNull RelativeLayout rlShare, @NonNull TextView tvCollect, @NonNull TextView tvMoveIntro,
      @NonNull TextView tvRenameIntro, @NonNull TextView tvShareIntro) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivMoveIcon = ivMoveIcon;
    this.ivRenameIcon = ivRenameIcon;
    this.ivShareIcon = ivShareIcon;
    this.llOne = llOne;
    this.rlCompress = rlCompress;
    this.rlDecompress = rlDecompress;
    this.rlDelete = rlDelete;
    this.rlDetail = rlDetail;
    this.rlMove = rlMove;
    this.rlRename = rlRename;
    this.rlShare = rlShare;
    this.tvCollect = tvCollect;
    this.tvMoveIntro = tvMoveIntro;
    this.tvRenameIntro = tvRenameIntro;
    this.tvShareIntro = tvShareIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does no attaching, so the root gets no parent-based LayoutParams and
   * placement is left to whoever adds it.
   */
  @NonNull
  public static CompressFileMoreMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressFileMoreMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built from the root's layout_ attributes.
    // Attachment happens below, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.compress_file_more_menu_layout, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompressFileMoreMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw. id keeps the last id
    // assigned, so if rl_delete is missing, the error names rl_delete and the eight lookups after
    // it are skipped.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_move_icon;
      ImageView ivMoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveIcon == null) {
        break missingId;
      }

      id = R.id.iv_rename_icon;
      ImageView ivRenameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRenameIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.rl_compress;
      RelativeLayout rlCompress = ViewBindings.findChildViewById(rootView, id);
      if (rlCompress == null) {
        break missingId;
      }

      id = R.id.rl_decompress;
      RelativeLayout rlDecompress = ViewBindings.findChildViewById(rootView, id);
      if (rlDecompress == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_move;
      RelativeLayout rlMove = ViewBindings.findChildViewById(rootView, id);
      if (rlMove == null) {
        break missingId;
      }

      id = R.id.rl_rename;
      RelativeLayout rlRename = ViewBindings.findChildViewById(rootView, id);
      if (rlRename == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_move_intro;
      TextView tvMoveIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveIntro == null) {
        break missingId;
      }

      id = R.id.tv_rename_intro;
      TextView tvRenameIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvRenameIntro == null) {
        break missingId;
      }

      id = R.id.tv_share_intro;
      TextView tvShareIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvShareIntro == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed.
      return new CompressFileMoreMenuLayoutBinding((LinearLayout) rootView, ivCollect, ivMoveIcon,
          ivRenameIcon, ivShareIcon, llOne, rlCompress, rlDecompress, rlDelete, rlDetail, rlMove,
          rlRename, rlShare, tvCollect, tvMoveIntro, tvRenameIntro, tvShareIntro);
    }
    // getResourceName turns the int id into its package:id/name form. An id unknown to these
    // resources would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
