/*
 * Collects the six detail views into the base fields and tracks when a rebind is pending; no view
 * is set from the presenter. mapBindings fills the slots from the id table, and the constructor
 * marks the first binding as pending. setPresenter stores the presenter, notifies id 21 and asks
 * for a rebind, after which executeBindings only clears the flags.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public class ActivityDocDetailLayoutBindingImpl extends ActivityDocDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Gives one slot per id in view order, for example tv_doc_title at 3; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.iv_doc_icon, 1);
        sViewsWithIds.put(R.id.tv_create_time, 2);
        sViewsWithIds.put(R.id.tv_doc_title, 3);
        sViewsWithIds.put(R.id.tv_doc_type, 4);
        sViewsWithIds.put(R.id.tv_file_path, 5);
        sViewsWithIds.put(R.id.tv_file_size, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDocDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root and the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDocDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is icon, then create time, title, type, path and size, which here is
        // simply slots 1 to 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only the first binding as pending; the all-ones start value is replaced
                // here before any rebind runs.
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
        // Any id other than 21 returns false.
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
        // Schedules executeBindings; repeated calls made before it runs are merged into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so hasPendingBindings reports false
            // once this pass starts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): presenter
            flag 1 (0x2L): initial binding
        flag mapping end*/
}
