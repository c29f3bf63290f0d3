/*
 * Concrete binding for home_exit_alert_dialog_layout. Construction maps the view tree into a
 * four-slot array, passes slots 1 to 3 to the parent's view fields and keeps the root
 * ConstraintLayout from slot 0. The presenter is only stored. executeBindings just clears the
 * dirty flags, so a rebind changes nothing in the views.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class HomeExitAlertDialogLayoutBindingImpl extends HomeExitAlertDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its slot in the array that mapBindings fills: rl_ad goes to 1, fl_adView
        // to 2 and tv_exit to 3. Slot 0 is the root, which is why four slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_ad, 1);
        sViewsWithIds.put(R.id.fl_adView, 2);
        sViewsWithIds.put(R.id.tv_exit, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HomeExitAlertDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeExitAlertDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the table above. The parent takes the FrameLayout,
        // RelativeLayout and TextView in that order, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's inflated tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a non-zero flag so a rebind counts as pending; hasPendingBindings stays
                // true until executeBindings sets the flags to 0.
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
        // Only variable id 21 is accepted and routed to setPresenter. Any other id makes the
        // method return false, telling the caller the variable was not handled here.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        // Stores the value without marking anything dirty or requesting a rebind. executeBindings
        // reads no variables, so no view update would follow in either case.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
