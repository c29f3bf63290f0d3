/*
 * Binds the views of guide_b_layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up one ImageView and two TextViews by id and wraps them together with
 * the root. If any of them is absent, construction stops with an exception that names the missing
 * id.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.net.rhettch.decompress.R;

public final class GuideBLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideB;

  @NonNull
  public final TextView tvGuideBInfo;

  @NonNull
  public final TextView tvGuideBTitle;

  private GuideBLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideB,
      @NonNull TextView tvGuideBInfo, @NonNull TextView tvGuideBTitle) {
    this.rootView = rootView;
    this.ivGuideB = ivGuideB;
    this.tvGuideBInfo = tvGuideBInfo;
    this.tvGuideBTitle = tvGuideBTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters and attaching happens explicitly below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.guide_b_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves id
    // at the first view not found, for example tv_guide_b_info when the image exists but the info
    // text does not.
    missingId: {
      id = R.id.iv_guide_b;
      ImageView ivGuideB = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideB == null) {
        break missingId;
      }

      id = R.id.tv_guide_b_info;
      TextView tvGuideBInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBInfo == null) {
        break missingId;
      }

      id = R.id.tv_guide_b_title;
      TextView tvGuideBTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view tree with a different root type fails here
      // with a ClassCastException.
      return new GuideBLayoutBinding((ConstraintLayout) rootView, ivGuideB, tvGuideBInfo,
          tvGuideBTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
