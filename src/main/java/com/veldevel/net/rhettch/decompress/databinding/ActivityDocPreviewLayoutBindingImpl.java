/*
 * Collects the eight preview views into the base fields and tracks pending rebinds; the presenter
 * is stored and announced, but no view is set from it. The static block maps each view id to a
 * slot, and mapBindings fills those slots from the root. The constructor then passes the views on,
 * tags the root and marks the first binding as pending.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public class ActivityDocPreviewLayoutBindingImpl extends ActivityDocPreviewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this order; slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.doc_preview, 1);
        sViewsWithIds.put(R.id.tv_txt, 2);
        sViewsWithIds.put(R.id.photo_view, 3);
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.rl_unpreview, 5);
        sViewsWithIds.put(R.id.iv_default_img, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.et_password, 8);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityDocPreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDocPreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is docPreview, etPassword, ivDefaultImg, pdfView, photoView, rlUnpreview,
        // tvContent, tvTxt, so the slots read 1, 8, 6, 4, 3, 5, 7, 2. Each index must match its
        // id's slot, or the cast to the field's type fails.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the first binding and setPresenter adds 0x1, so after both calls the
                // flags read 0x3 until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id that setPresenter notifies; other ids return false.
        if (21 == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so hasPendingBindings turns false as
        // soon as this pass starts.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
