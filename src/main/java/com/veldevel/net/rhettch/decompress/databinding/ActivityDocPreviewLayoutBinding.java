/*
 * Gives typed access to the views of a document preview screen, plus a bindable Presenter. The
 * views are a WebView, an EditText, two ImageViews, a PDFView, a RelativeLayout and two TextViews.
 * The constructor fixes them once, and the subclass supplies setPresenter. inflate and bind create
 * or attach activity_doc_preview_layout through DataBindingUtil's default component and return it
 * as this type.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class ActivityDocPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView docPreview;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivDefaultImg;

  /**
   * PDFView comes from an external library, not from the platform widgets.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RelativeLayout rlUnpreview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTxt;

  @Bindable
  protected Presenter mPresenter;

  /**
   * The subclass passes the mapped views in this parameter order.
   */
  protected ActivityDocPreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView docPreview, EditText etPassword, ImageView ivDefaultImg, PDFView pdfView, ImageView photoView, RelativeLayout rlUnpreview, TextView tvContent, TextView tvTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.docPreview = docPreview;
    this.etPassword = etPassword;
    this.ivDefaultImg = ivDefaultImg;
    this.pdfView = pdfView;
    this.photoView = photoView;
    this.rlUnpreview = rlUnpreview;
    this.tvContent = tvContent;
    this.tvTxt = tvTxt;
  }

  /**
   * The subclass stores the presenter and requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityDocPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<ActivityDocPreviewLayoutBinding>inflateInternal(inflater, R.layout.activity_doc_preview_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDocPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDocPreviewLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_doc_preview_layout.
    return (ActivityDocPreviewLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_doc_preview_layout);
  }
}
