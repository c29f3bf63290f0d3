/*
 * Concrete binding for the document selection screen. It locates the root RelativeLayout, tabs,
 * pager, loading views and confirm text, and forwards taps on the confirm text to the presenter.
 * One generated listener is attached during the first full pass. Its callback reads mPresenter at
 * click time, so setPresenter just sets bit 0x1 and requests a rebind.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;

public class ActivitySelectDocumentLayoutBindingImpl extends ActivitySelectDocumentLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Tabs, pager, loading container and indicator fill slots 2 to 5 by id. tvSure is slot 1
        // through its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.document_tabLayout, 2);
        sViewsWithIds.put(R.id.document_viewPager, 3);
        sViewsWithIds.put(R.id.ll_loading, 4);
        sViewsWithIds.put(R.id.av_loading, 5);
    }

    /**
     * The root is held privately; callers reach it through getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * All bits start set, so the binding reports pending work until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectDocumentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDocumentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag used to find tvSure.
        this.tvSure.setTag(null);
        setRootTag(root);
        // Source id 1; the callback does not read it.
        mCallback1 = new OnClickListener(this, 1);
        // Sets the flags to 0x2, so the first executeBindings attaches the listener to tvSure.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending presenter bit, since a full pass does everything a
                // presenter change would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the only accepted variable; other ids return false.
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
        // Stored first so notifyPropertyChanged observers and the next tap both see the new
        // presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 21 before the rebind is requested.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A presenter-only change (0x1) skips this, because the listener is already attached and
        // reads mPresenter per tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSure.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // every view calls presenter.onClick(view)
        Presenter presenter = mPresenter;
        // Reads from a local copy, so a concurrent setPresenter cannot swap the object between the
        // check and the call.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
