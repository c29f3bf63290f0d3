/*
 * Concrete guide page binding with no expressions. It maps the root, pager and indicator layout
 * into slots and stores the view model without scheduling any update. Its executeBindings only
 * clears the dirty flags. As a result, hasPendingBindings is true from construction until the
 * first executeBindings, and false afterwards unless invalidateAll runs again.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.guide.viewmodel.GuidePageViewModel;

public class ActivityGuidePageBindingImpl extends ActivityGuidePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Pager in slot 1 and indicator layout in slot 2. Slot 0, the root, is found by its
        // binding tag.
        sViewsWithIds.put(R.id.guide_viewPager, 1);
        sViewsWithIds.put(R.id.indicatorLayout, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGuidePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, the others come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityGuidePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root has a binding tag to clear; the other two views are found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is declared at the end of the class, but its initializer has already
                // run by this point, so this assignment is the value that remains.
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
        // 37 is the view model's variable id; any other id is reported as not set.
        if (37 == variableId) {
            setVm((GuidePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable GuidePageViewModel Vm) {
        // No flag and no notify, because executeBindings never reads the view model, so a new one
        // needs no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): vm
            flag 1 (0x2L): null
        flag mapping end*/
}
