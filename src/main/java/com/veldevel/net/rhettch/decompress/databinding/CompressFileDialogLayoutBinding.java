/*
 * Gives typed access to the views of compress_file_dialog_layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up fifteen child views by id, then either wraps them all in a new instance or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the private constructor, so an instance never exposes a null view.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.net.rhettch.decompress.R;

public final class CompressFileDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. bind fills it by casting the view it was
   * given, so a root of any other type fails with ClassCastException, and only after all lookups
   * have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompressTitle;

  @NonNull
  public final EditText etZipPwd;

  /**
   * fl7z, flRar and flZip are the FrameLayouts found under fl_7z, fl_rar and fl_zip; tv7z, tvRar
   * and tvZip come from the matching tv_ ids.
   */
  @NonNull
  public final FrameLayout fl7z;

  @NonNull
  public final FrameLayout flRar;

  @NonNull
  public final FrameLayout flZip;

  @NonNull
  public final ImageView ivCompressIcon;

  @NonNull
  public final ImageView ivPwdSwitch;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final TextView tv7z;

  @NonNull
  public final TextView tvCompressFormat;

  @NonNull
  public final TextView tvRar;

  @NonNull
  public final TextView tvSetPwd;

  @NonNull
  public final TextView tvStartCompressBtn;

  @NonNull
  public final TextView tvZip;

  @NonNull
  public final View viewDashedBorder;

  /**
   * Private, so bind is the one way to obtain an instance. Its parameter order must stay in step
   * with the argument list bind passes, because several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private CompressFileDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompressTitle, @NonNull EditText etZipPwd, @NonNull FrameLayout fl7z,
      @NonNull FrameLayout flRar, @NonNull FrameLayout flZip, @NonNull ImageView ivCompressIcon,
      @NonNull ImageView ivPwdSwitch, @NonNull LinearLayout llOne, @NonNull TextView tv7z,
      @NonNull TextView tvCompressFormat, @NonNull TextView tvRar, @NonNull TextView tvSetPwd,
      @NonNull TextView tvStartCompressBtn, @NonNull TextView tvZip,
      @NonNull View viewDashedBorder) {
    this.rootView = rootView;
    this.etCompressTitle = etCompressTitle;
    this.etZipPwd = etZipPwd;
    this.fl7z = fl7z;
    this.flRar = flRar;
    this.flZip = flZip;
    this.ivCompressIcon = ivCompressIcon;
    this.ivPwdSwitch = ivPwdSwitch;
    this.llOne = llOne;
    this.tv7z = tv7z;
    this.tvCompressFormat = tvCompressFormat;
    this.tvRar = tvRar;
    this.tvSetPwd = tvSetPwd;
    this.tvStartCompressBtn = tvStartCompressBtn;
    this.tvZip = tvZip;
    this.viewDashedBorder = viewDashedBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * against, and the caller must attach the root itself.
   */
  @NonNull
  public static CompressFileDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressFileDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given. The parent only supplies
    // LayoutParams, and attaching is done separately so that inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.compress_file_dialog_layout, parent, false);
    // Passing true together with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompressFileDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // Each break leaves the block with id still holding the id just tried. For example, if fl_rar
    // is absent, id is R.id.fl_rar, the message below names it, and the later ids are never looked
    // up.
    missingId: {
      id = R.id.et_compress_title;
      EditText etCompressTitle = ViewBindings.findChildViewById(rootView, id);
      if (etCompressTitle == null) {
        break missingId;
      }

      id = R.id.et_zip_pwd;
      EditText etZipPwd = ViewBindings.findChildViewById(rootView, id);
      if (etZipPwd == null) {
        break missingId;
      }

      id = R.id.fl_7z;
      FrameLayout fl7z = ViewBindings.findChildViewById(rootView, id);
      if (fl7z == null) {
        break missingId;
      }

      id = R.id.fl_rar;
      FrameLayout flRar = ViewBindings.findChildViewById(rootView, id);
      if (flRar == null) {
        break missingId;
      }

      id = R.id.fl_zip;
      FrameLayout flZip = ViewBindings.findChildViewById(rootView, id);
      if (flZip == null) {
        break missingId;
      }

      id = R.id.iv_compress_icon;
      ImageView ivCompressIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompressIcon == null) {
        break missingId;
      }

      id = R.id.iv_pwd_switch;
      ImageView ivPwdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdSwitch == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.tv_7z;
      TextView tv7z = ViewBindings.findChildViewById(rootView, id);
      if (tv7z == null) {
        break missingId;
      }

      id = R.id.tv_compress_format;
      TextView tvCompressFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvCompressFormat == null) {
        break missingId;
      }

      id = R.id.tv_rar;
      TextView tvRar = ViewBindings.findChildViewById(rootView, id);
      if (tvRar == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd;
      TextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd == null) {
        break missingId;
      }

      id = R.id.tv_start_compress_btn;
      TextView tvStartCompressBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCompressBtn == null) {
        break missingId;
      }

      id = R.id.tv_zip;
      TextView tvZip = ViewBindings.findChildViewById(rootView, id);
      if (tvZip == null) {
        break missingId;
      }

      id = R.id.view_dashed_border;
      View viewDashedBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewDashedBorder == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new CompressFileDialogLayoutBinding((LinearLayout) rootView, etCompressTitle,
          etZipPwd, fl7z, flRar, flZip, ivCompressIcon, ivPwdSwitch, llOne, tv7z, tvCompressFormat,
          tvRar, tvSetPwd, tvStartCompressBtn, tvZip, viewDashedBorder);
    }
    // getResourceName yields the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/fl_rar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
