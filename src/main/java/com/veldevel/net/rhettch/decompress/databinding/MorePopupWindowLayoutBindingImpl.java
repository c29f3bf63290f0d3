/*
 * Maps the popup's inflated views into the typed row fields and keeps the root LinearLayout
 * privately. It has no variables: setVariable accepts nothing and executeBindings only clears the
 * dirty mask. The binding therefore serves as a lookup of views after inflation.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class MorePopupWindowLayoutBindingImpl extends MorePopupWindowLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The five rows are found by view id in slots 1 to 5, in the same order as the superclass
        // parameters.
        sViewsWithIds.put(R.id.rl_item_batch, 1);
        sViewsWithIds.put(R.id.rl_item_name, 2);
        sViewsWithIds.put(R.id.rl_item_size, 3);
        sViewsWithIds.put(R.id.rl_item_time, 4);
        sViewsWithIds.put(R.id.rl_item_type, 5);
    }
    /**
     * The root view from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MorePopupWindowLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MorePopupWindowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Read after super(...) returns, because the superclass constructor only takes the five
        // rows.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the initial-binding bit in the flag notes below, so a pass is
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always returns false, because this layout declares no variables to set.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only resets the mask; no view is written.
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
