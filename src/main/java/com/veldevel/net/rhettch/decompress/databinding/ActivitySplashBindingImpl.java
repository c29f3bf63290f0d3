/*
 * Stores the AppBean, presenter and view model, and wires the agree and refuse buttons to two
 * numbered listeners that forward to Presenter.onClick. Each setter stores its value, sets its own
 * dirty bit, notifies observers with the matching variable id and requests a rebind.
 * executeBindings only acts on the initial-binding bit 0x8 set by invalidateAll, so the three
 * variable bits are cleared without touching any view. mDirtyFlags is declared at the end of the
 * class, but as an instance field its initializer still runs before the constructor body, so
 * invalidateAll's 0x8 replaces it.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.base_lib.tool.AppBean;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;
import com.veldevel.net.rhettch.decompress.splash.viewmodel.SplashViewModel;

/**
 * Sends btnAgree and btnRefuse clicks to the presenter; ab and vm are held for the layout.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_protocol, 3);
        sViewsWithIds.put(R.id.tv_protocol_content3, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the root, 1 and 2 the tagged agree and refuse buttons, 3 and 4 the panel
        // and its text from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order here matches slot order, 1 to 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags that let mapBindings find the two buttons.
        this.btnAgree.setTag(null);
        this.btnRefuse.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Called after both listeners exist, so the bind it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 1, 21 and 37 match the ids setAb, setPresenter and setVm pass to
        // notifyPropertyChanged; any other id returns false.
        if (1 == variableId) {
            setAb((AppBean) variable);
        }
        else if (21 == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (37 == variableId) {
            setVm((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAb(@Nullable AppBean Ab) {
        this.mAb = Ab;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings never tests it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable SplashViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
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
        // Example: after setPresenter alone the flags are 0x2, and 0x2 & 0x8 is 0, so the
        // listeners are left as they are.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnAgree.setOnClickListener(mCallback1);
            this.btnRefuse.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Presenter presenter = mPresenter;
        if (presenter != null) {
            // Both buttons reach the same onClick; the presenter tells them apart by id.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): ab
            flag 1 (0x2L): presenter
            flag 2 (0x4L): vm
            flag 3 (0x8L): initial binding
        flag mapping end*/
}
