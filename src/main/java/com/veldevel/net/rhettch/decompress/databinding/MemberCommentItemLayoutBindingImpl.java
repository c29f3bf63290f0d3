/*
 * Concrete binding for member_comment_item_layout. It finds the root ConstraintLayout and four
 * TextViews by id and passes the TextViews to the base class. No data is bound: setVariable
 * refuses every id, and the dirty flags only record that a rebind is pending until executeBindings
 * clears them.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.R;

public class MemberCommentItemLayoutBindingImpl extends MemberCommentItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slots run 1 to 4 in this order, with the root in slot 0, so mapBindings is asked
        // for 5.
        sViewsWithIds.put(R.id.tv_item_title, 1);
        sViewsWithIds.put(R.id.tv_item_career, 2);
        sViewsWithIds.put(R.id.tv_item_member_type, 3);
        sViewsWithIds.put(R.id.tv_item_ifor, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public MemberCommentItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MemberCommentItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the base constructor's order of career, ifor, member type, title:
        // career is slot 2, ifor 4, member type 3 and title 1. Because all four are TextViews, a
        // swapped index would not fail the cast; it would silently put a view in the wrong field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 start value. hasPendingBindings stays true until the pass runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
