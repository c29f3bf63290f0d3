/*
 * Holds direct references to the four child views of folder_more_menu_layout, whose root is a
 * RelativeLayout, with no variables or rebinding. inflate builds the view tree, then bind looks up
 * each child by id and fails fast if any is absent, so every field of a returned instance is
 * non-null.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Final and immutable: every view reference is fixed at construction.
 */
public final class FolderMoreMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCompress;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlRename;

  @NonNull
  public final View viewDivide;

  private FolderMoreMenuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCompress, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlRename, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.rlCompress = rlCompress;
    this.rlDelete = rlDelete;
    this.rlRename = rlRename;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderMoreMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderMoreMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the inflated layout
    // itself, which bind needs; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.folder_more_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderMoreMenuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view, and no later views are searched.
    missingId: {
      id = R.id.rl_compress;
      RelativeLayout rlCompress = ViewBindings.findChildViewById(rootView, id);
      if (rlCompress == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_rename;
      RelativeLayout rlRename = ViewBindings.findChildViewById(rootView, id);
      if (rlRename == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FolderMoreMenuLayoutBinding((RelativeLayout) rootView, rlCompress, rlDelete,
          rlRename, viewDivide);
    }
    // Resolves the id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
