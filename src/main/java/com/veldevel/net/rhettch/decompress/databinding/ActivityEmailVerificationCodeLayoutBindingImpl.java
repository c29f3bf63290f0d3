/*
 * Concrete binding for the email verification code layout that routes two clicks to the presenter.
 * The constructor maps five views into slots, builds two listeners with this binding as their
 * Listener and calls invalidateAll, which sets flag 0x2. The first executeBindings then attaches
 * the listeners to the resend and next texts. Clicks end in _internalCallbackOnClick, which reads
 * mPresenter at that moment, so a presenter set later needs no rebinding.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class ActivityEmailVerificationCodeLayoutBindingImpl extends ActivityEmailVerificationCodeLayoutBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the sent-email text and the code input are found by id, at slots 3 and 4. The root
        // and the two clickable texts fill slots 0 to 2 through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sended_email, 3);
        sViewsWithIds.put(R.id.et_code, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ActivityEmailVerificationCodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 tvResendCode, 2 tvNext, 3 tvSendedEmail, 4 etCode, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityEmailVerificationCodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResendCode.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 arrive as sourceId, which the click handler does not use.
        mCallback1 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, including a pending 0x1, with 0x2, which is the only flag
            // executeBindings checks.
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
        // 21 is the presenter's variable id, the same id setPresenter passes to
        // notifyPropertyChanged. Any other id returns false.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        // Flag 0x1 records the change, but executeBindings acts only on 0x2, so the requested
        // rebind changes no view.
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
        // Copies and clears the flags under the lock the setters use, so a flag set after this
        // point stays for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvResendCode.setOnClickListener(mCallback1);
            this.tvNext.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A single read makes the null check and the call use the same presenter. With none set,
        // the click is dropped.
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
