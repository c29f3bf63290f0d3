/*
 * Concrete binding for the invite-friend bottom sheet layout. It locates seven views by id and
 * passes them to the base class, but binds no data to them. invalidateAll and executeBindings only
 * set and clear a pending flag, and setVariable refuses every id.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.R;

public class InviteFriendBottomSheetDialogBindingImpl extends InviteFriendBottomSheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array, with the root in slot 0. Seven ids plus
        // the root give the 8 slots asked of mapBindings.
        sViewsWithIds.put(R.id.dismiss_button, 1);
        sViewsWithIds.put(R.id.iv_header_img, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_intro, 4);
        sViewsWithIds.put(R.id.tv_invite_code, 5);
        sViewsWithIds.put(R.id.btn_copy_code, 6);
        sViewsWithIds.put(R.id.btn_share_app, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public InviteFriendBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private InviteFriendBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slots 6 and 7
        // (btn_copy_code, btn_share_app) come first, then 1, 2, 4, 5 and 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the -1 start value with 0x4. hasPendingBindings then stays true until
            // executeBindings clears it.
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
        // Every id is refused, so this layout accepts no variables.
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
