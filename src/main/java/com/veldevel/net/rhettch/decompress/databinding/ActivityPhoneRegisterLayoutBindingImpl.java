/*
 * Concrete binding for the phone registration screen. It sends clicks on the clear icon, the
 * protocol check icon and the register text to the current presenter. Each of the three views gets
 * its own generated click listener, with source ids 1 to 3, attached in executeBindings when the
 * full-rebind bit is set. Every listener calls back into _internalCallbackOnClick, which ignores
 * the id and passes the clicked view to presenter.onClick. Setting a presenter only marks a bit
 * and requests a rebind, because the listeners read mPresenter at click time.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class ActivityPhoneRegisterLayoutBindingImpl extends ActivityPhoneRegisterLayoutBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have only an id fill slots 4 to 6. Slots 1 to 3 are the clickable views,
        // found through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_phone_register, 4);
        sViewsWithIds.put(R.id.et_phone_address, 5);
        sViewsWithIds.put(R.id.tv_register_message, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Bit 0x1 means the presenter changed and bit 0x2 means a full rebind. All bits start set, so
     * the first pass counts as full.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneRegisterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six views. The casts in the next constructor depend on this
        // slot layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneRegisterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these views, now that the fields
        // hold them.
        this.ivAddressClean.setTag(null);
        this.ivProtocolCheckBtn.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        // Each listener holds this binding and a source id. The three ids reach
        // _internalCallbackOnClick, but no code there reads them.
        mCallback1 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x2, so the first executeBindings pass attaches the three listeners.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 21 is the only one routed to setPresenter. A presenter of the wrong type fails at
        // this cast with ClassCastException.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        // The reference is stored before the rebind request. The listeners already installed pick
        // it up on the next click, even before that pass runs.
        this.mPresenter = Presenter;
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set. Example: setPresenter after the first
        // pass leaves the flags at 0x1, so this block is skipped and the existing listeners stay
        // in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivAddressClean.setOnClickListener(mCallback1);
            this.ivProtocolCheckBtn.setOnClickListener(mCallback2);
            this.tvRegister.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field once into a local, so the null check and the call use the same object
        // even if setPresenter runs on another thread. With no presenter set, the click does
        // nothing.
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
