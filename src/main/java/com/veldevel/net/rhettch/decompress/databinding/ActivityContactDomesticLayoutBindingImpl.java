/*
 * Binds the contact-domestic layout to a Presenter so that taps on the back button and the save
 * text reach presenter.onClick. The constructor maps twelve view slots, hands them to the base
 * class and builds two click wrappers with source ids 1 and 2. Its closing invalidateAll sets flag
 * 0x2, and the rebind runs executeBindings, which attaches the wrappers. On a click,
 * _internalCallbackOnClick reads mPresenter at that moment, so a null presenter makes the click a
 * no-op.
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

public class ActivityContactDomesticLayoutBindingImpl extends ActivityContactDomesticLayoutBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 11 are found by these resource ids. Slot 0 (root), slot 1 (back button) and
        // slot 2 (save) come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.view_bg, 4);
        sViewsWithIds.put(R.id.iv_service_qr, 5);
        sViewsWithIds.put(R.id.tv_qr_tips, 6);
        sViewsWithIds.put(R.id.tv_service_time_title, 7);
        sViewsWithIds.put(R.id.tv_service_time, 8);
        sViewsWithIds.put(R.id.tv_service_time_intro, 9);
        sViewsWithIds.put(R.id.iv_header, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback96 carries source id 2 and goes on tvSave, and mCallback95 carries id 1 and goes on
     * ivBackBtn.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback96;
    @NonNull
    private final android.view.View.OnClickListener mCallback95;
    // dirty flag: 0x1 = presenter changed, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityContactDomesticLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has twelve slots, indices 0 to 11, matching the highest mapped index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityContactDomesticLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable fields are tracked and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        );
        // initialize fields
        this.ivBackBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        // Links this binding to its root view so it can be looked up again from it.
        setRootTag(root);
        // listeners
        mCallback96 = new OnClickListener(this, 2);
        mCallback95 = new OnClickListener(this, 1);
        // This must run after the wrappers exist, because the rebind it triggers attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set flag, including a presenter-only 0x1, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is handled; other ids return false.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The 0x1 bit is raised, but executeBindings attaches listeners only on 0x2, which is
            // enough because clicks read mPresenter live.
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
        synchronized (this) {
            // Flags are taken and reset atomically so changes made during this pass wait for the
            // next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        // This is true only after invalidateAll. A presenter change alone (0x1) skips the block
        // and keeps the existing listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBackBtn.setOnClickListener(mCallback95);
            this.tvSave.setOnClickListener(mCallback96);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // The presenter is read once so the null check and the call use the same reference.
        presenterJavaLangObjectNull = (presenter) != (null);
        // Id 1 is the back button and id 2 is save. Both forward the tapped view, which the
        // presenter uses to tell them apart.
        switch (sourceId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
