/*
 * Holds the views of a ScrollView-rooted screen of four text-and-image steps and keeps the
 * dirty-flag bookkeeping of the data binding runtime. The constructor collects the views with
 * mapBindings, hands them to the base class, tags the root and marks a first binding pending.
 * requestRebind later runs executeBindings, which only clears the flags.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class ActivityDiskImportGuideLayoutBindingImpl extends ActivityDiskImportGuideLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_step_one, 1);
        sViewsWithIds.put(R.id.iv_step_img_one, 2);
        sViewsWithIds.put(R.id.tv_step_two, 3);
        sViewsWithIds.put(R.id.iv_step_img_two, 4);
        sViewsWithIds.put(R.id.tv_step_three, 5);
        sViewsWithIds.put(R.id.iv_step_img_three, 6);
        sViewsWithIds.put(R.id.tv_step_four, 7);
        sViewsWithIds.put(R.id.iv_step_img_four, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityDiskImportGuideLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDiskImportGuideLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot its id was given, so bindings[8] is iv_step_img_four
        // and bindings[1] is tv_step_one. The 0 means no observable fields are watched, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 marks the first binding as pending; hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a rebind requested during this pass
        // sets fresh flags instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
