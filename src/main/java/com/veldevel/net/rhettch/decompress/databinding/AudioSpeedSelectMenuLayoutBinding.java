/*
 * Gives typed access to the views of audio_speed_select_menu_layout. Its root is a LinearLayout,
 * and it holds six RelativeLayouts, six ImageViews and one plain View, all required. inflate
 * always inflates without attaching, adds the root to parent itself when asked, and then hands the
 * root to bind. bind looks up the thirteen ids below the root in a fixed order and builds the
 * binding only if all of them are found. The first missing id stops the lookup and raises a
 * NullPointerException that names it. Instances come only from bind, since the constructor is
 * private.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Uses plain view binding: it has no variables, no dirty state and no rebind step, and only keeps
 * the views it finds.
 */
public final class AudioSpeedSelectMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectedFive;

  @NonNull
  public final ImageView ivSelectedFour;

  @NonNull
  public final ImageView ivSelectedOne;

  @NonNull
  public final ImageView ivSelectedSix;

  @NonNull
  public final ImageView ivSelectedThree;

  @NonNull
  public final ImageView ivSelectedTwo;

  @NonNull
  public final RelativeLayout llSpeedFive;

  @NonNull
  public final RelativeLayout llSpeedFour;

  @NonNull
  public final RelativeLayout llSpeedOne;

  @NonNull
  public final RelativeLayout llSpeedSix;

  @NonNull
  public final RelativeLayout llSpeedThree;

  @NonNull
  public final RelativeLayout llSpeedTwo;

  /**
   * Declared as a plain View, so a view of any type with this id meets the requirement.
   */
  @NonNull
  public final View topLinePdfDecrypt;

  private AudioSpeedSelectMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectedFive, @NonNull ImageView ivSelectedFour,
      @NonNull ImageView ivSelectedOne, @NonNull ImageView ivSelectedSix,
      @NonNull ImageView ivSelectedThree, @NonNull ImageView ivSelectedTwo,
      @NonNull RelativeLayout llSpeedFive, @NonNull RelativeLayout llSpeedFour,
      @NonNull RelativeLayout llSpeedOne, @NonNull RelativeLayout llSpeedSix,
      @NonNull RelativeLayout llSpeedThree, @NonNull RelativeLayout llSpeedTwo,
      @NonNull View topLinePdfDecrypt) {
    this.rootView = rootView;
    this.ivSelectedFive = ivSelectedFive;
    this.ivSelectedFour = ivSelectedFour;
    this.ivSelectedOne = ivSelectedOne;
    this.ivSelectedSix = ivSelectedSix;
    this.ivSelectedThree = ivSelectedThree;
    this.ivSelectedTwo = ivSelectedTwo;
    this.llSpeedFive = llSpeedFive;
    this.llSpeedFour = llSpeedFour;
    this.llSpeedOne = llSpeedOne;
    this.llSpeedSix = llSpeedSix;
    this.llSpeedThree = llSpeedThree;
    this.llSpeedTwo = llSpeedTwo;
    this.topLinePdfDecrypt = topLinePdfDecrypt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSpeedSelectMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSpeedSelectMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.audio_speed_select_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static AudioSpeedSelectMenuLayoutBinding bind(@NonNull View rootView) {
    // After a break, id still holds the last id tried, which is the one that was not found.
    int id;
    // A break from this labelled block skips the return statement and falls through to the throw
    // below.
    missingId: {
      id = R.id.iv_selected_five;
      // Returns null if no child of rootView has this id. For example, if iv_selected_five is
      // absent, the message ends with that id's resource name, in the form
      // package:id/iv_selected_five.
      ImageView ivSelectedFive = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFive == null) {
        break missingId;
      }

      id = R.id.iv_selected_four;
      ImageView ivSelectedFour = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFour == null) {
        break missingId;
      }

      id = R.id.iv_selected_one;
      ImageView ivSelectedOne = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedOne == null) {
        break missingId;
      }

      id = R.id.iv_selected_six;
      ImageView ivSelectedSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSix == null) {
        break missingId;
      }

      id = R.id.iv_selected_three;
      ImageView ivSelectedThree = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedThree == null) {
        break missingId;
      }

      id = R.id.iv_selected_two;
      ImageView ivSelectedTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTwo == null) {
        break missingId;
      }

      id = R.id.ll_speed_five;
      RelativeLayout llSpeedFive = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedFive == null) {
        break missingId;
      }

      id = R.id.ll_speed_four;
      RelativeLayout llSpeedFour = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedFour == null) {
        break missingId;
      }

      id = R.id.ll_speed_one;
      RelativeLayout llSpeedOne = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedOne == null) {
        break missingId;
      }

      id = R.id.ll_speed_six;
      RelativeLayout llSpeedSix = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedSix == null) {
        break missingId;
      }

      id = R.id.ll_speed_three;
      RelativeLayout llSpeedThree = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedThree == null) {
        break missingId;
      }

      id = R.id.ll_speed_two;
      RelativeLayout llSpeedTwo = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTwo == null) {
        break missingId;
      }

      id = R.id.top_line_pdf_decrypt;
      View topLinePdfDecrypt = ViewBindings.findChildViewById(rootView, id);
      if (topLinePdfDecrypt == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, which throws ClassCastException if the layout's root is a
      // different type.
      return new AudioSpeedSelectMenuLayoutBinding((LinearLayout) rootView, ivSelectedFive,
          ivSelectedFour, ivSelectedOne, ivSelectedSix, ivSelectedThree, ivSelectedTwo,
          llSpeedFive, llSpeedFour, llSpeedOne, llSpeedSix, llSpeedThree, llSpeedTwo,
          topLinePdfDecrypt);
    }
    // Turns the numeric id into its resource name so that the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
