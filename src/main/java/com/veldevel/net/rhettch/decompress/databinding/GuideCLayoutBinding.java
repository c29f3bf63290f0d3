/*
 * Binds the views of guide_c_layout to typed fields: a TextView named btnContinue, an ImageView
 * and two more TextViews. inflate builds the tree and passes its root to bind, which resolves each
 * view by id in a fixed order. The returned object gives callers the views through its public
 * fields and the root through getRoot. A missing view throws instead of producing a partly filled
 * binding.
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

public final class GuideCLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView ivGuideC;

  @NonNull
  public final TextView tvGuideCInfo;

  @NonNull
  public final TextView tvGuideCTitle;

  private GuideCLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull ImageView ivGuideC, @NonNull TextView tvGuideCInfo,
      @NonNull TextView tvGuideCTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivGuideC = ivGuideC;
    this.tvGuideCInfo = tvGuideCInfo;
    this.tvGuideCTitle = tvGuideCTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attach set to false. Attaching is done
    // by addView when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.guide_c_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_continue, iv_guide_c, tv_guide_c_info, tv_guide_c_title. id
    // always holds the id currently being searched, so the break reports the first absent view,
    // for example btn_continue if the button is missing even when the others are also missing.
    missingId: {
      id = R.id.btn_continue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_guide_c;
      ImageView ivGuideC = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideC == null) {
        break missingId;
      }

      id = R.id.tv_guide_c_info;
      TextView tvGuideCInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCInfo == null) {
        break missingId;
      }

      id = R.id.tv_guide_c_title;
      TextView tvGuideCTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideCTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than the missing-view exception.
      return new GuideCLayoutBinding((ConstraintLayout) rootView, btnContinue, ivGuideC,
          tvGuideCInfo, tvGuideCTitle);
    }
    // Reached only through a break. id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
