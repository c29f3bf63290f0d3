/*
 * Implements the message dialog binding. The constructor locates the views and creates two click
 * listeners, and the first binding pass attaches them to the OK and cancel texts. A click goes
 * through _internalCallbackOnClick to the presenter held at that moment. mDirtyFlags uses bit 0x1
 * for the presenter and bit 0x2 for the one-time listener setup. setPresenter and invalidateAll
 * set these bits, and executeBindings reads and clears them under the object's lock.
 */
package com.veldevel.net.rhettch.decompress.base_lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.R;

public class CustomDialogLayoutBindingImpl extends CustomDialogLayoutBinding implements com.veldevel.net.rhettch.decompress.base_lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 are for views that only have ids. Slot 0 is the root and slots 1 and 2 are
        // the two clickable texts, seven slots in all; for example, tv_content in slot 4 becomes
        // tvContent.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_content_permission, 5);
        sViewsWithIds.put(R.id.view_divide_line, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public CustomDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOkBtn.setTag(null);
        this.tvCancelBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.veldevel.net.rhettch.decompress.base_lib.generated.callback.OnClickListener(this, 1);
        // Each listener's number is its source id, following the wiring in executeBindings: 1 for
        // the OK text and 2 for cancel.
        mCallback2 = new com.veldevel.net.rhettch.decompress.base_lib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 21 is the only variable id accepted, and its value must be a Presenter or null or the
        // cast throws. Any other id returns false.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so the listeners are not
        // attached again. A new presenter still applies at once, because each click reads
        // mPresenter.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a change made during this pass sets
            // them again and gets a later pass.
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, which the constructor calls, so the first pass
        // attaches both listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvCancelBtn.setOnClickListener(mCallback2);
            this.tvOkBtn.setOnClickListener(mCallback1);
        }
        // batch finished
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id makes the same call; the presenter tells the views apart by id.
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        // A click made before any presenter is set, or after it is set to null, is dropped.
        if ((presenter) != (null)) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
