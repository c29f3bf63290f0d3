/*
 * Connects the member club screen to a presenter through seven click wrappers. The constructor
 * maps ten slots, resets the tags of the clickable views, and creates wrappers 1 to 7. Wrapper n
 * goes on the view in slot n: back button, exchange code, rating, share, sign, close and confirm.
 * One pass with the 0x4 bit attaches all seven listeners. Every click is then routed to the
 * presenter stored at that moment, and mDirtyFlags, guarded by synchronized(this), only tracks
 * whether that pass is still due.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;

public class ActivityMemberClubLayoutBindingImpl extends ActivityMemberClubLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 8 and 9 hold the two views found by id. Slots 1 to 7 are the tagged clickable
        // views and slot 0 is the root.
        sViewsWithIds.put(R.id.cl_invitation, 8);
        sViewsWithIds.put(R.id.et_code, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMemberClubLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 covers indexes 0 to 9, the highest being etCode in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMemberClubLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in field order, so the slot indexes jump around. For example,
        // ivCloseBtn comes from slot 6 and tvExchangeCode from slot 2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (EditText) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the tags on the seven tagged clickable views; clInvitation and etCode, found by
        // id, are left untouched.
        this.ivBackBtn.setTag(null);
        this.tvExchangeCode.setTag(null);
        this.rlFiveStarRating.setTag(null);
        this.rlShareFriend.setTag(null);
        this.rlSign.setTag(null);
        this.ivCloseBtn.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // Source ids 1 to 7 match the slot of the view each wrapper is attached to.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        // Replaces the initial -1 with only 0x4, the bit executeBindings tests, so the first pass
        // installs all seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bit used here must match the one executeBindings tests. If they differ, the
            // listeners are never attached.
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
        // Any other id returns false, which tells the caller the variable was not taken.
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
        // Only stored: the click listeners read it when a click comes.
        this.mPresenter = Presenter;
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
            // Reading and clearing under one lock keeps a bit set during the pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so the listeners are attached on the first pass and not
        // re-set when the presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBackBtn.setOnClickListener(mCallback1);
            this.tvExchangeCode.setOnClickListener(mCallback2);
            this.rlFiveStarRating.setOnClickListener(mCallback3);
            this.rlShareFriend.setOnClickListener(mCallback4);
            this.rlSign.setOnClickListener(mCallback5);
            this.ivCloseBtn.setOnClickListener(mCallback6);
            this.tvSure.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // every click goes to the presenter, which tells the views apart by id
        Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
