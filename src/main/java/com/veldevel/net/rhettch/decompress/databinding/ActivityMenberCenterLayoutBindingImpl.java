/*
 * Connects the member center screen to a presenter. Seven slots are mapped: the back and buy-now
 * buttons are found by tag, and the two subscription text views, the list and the loading
 * indicator are found by id. Two click wrappers are created, and the 0x4 dirty bit makes the first
 * executeBindings pass attach them to the two buttons. Each later click is routed to the presenter
 * stored at that moment. mDirtyFlags, guarded by synchronized(this), only records whether that
 * pass is still due.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;
import com.wang.avi.AVLoadingIndicatorView;

public class ActivityMenberCenterLayoutBindingImpl extends ActivityMenberCenterLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_subscribed_state, 3);
        sViewsWithIds.put(R.id.tv_subscribed_infor, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        // Slots 3 to 6 are filled by id. Slots 1 and 2 hold the tagged back and buy-now buttons,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.av_loading, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityMenberCenterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 7 covers indexes 0 to 6, matching av_loading's slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMenberCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in field order, so for example avLoading comes from slot 6 and
        // ivBackBtn from slot 1.
        super(bindingComponent, root, 0
            , (AVLoadingIndicatorView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the two tagged buttons are reset; the id-mapped views need no reset.
        this.ivBackBtn.setTag(null);
        this.btnBuyNow.setTag(null);
        setRootTag(root);
        // Wrapper 1 goes on the back button in slot 1 and wrapper 2 on the buy-now button in slot
        // 2.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Must run after both wrappers exist, because the scheduled pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, the bit executeBindings tests, so a full invalidation reattaches both
            // listeners.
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
        // Any other id returns false and changes nothing.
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
            // Copying and clearing under one lock keeps bits that are set concurrently for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the listeners are attached on full invalidations
        // and never on presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBackBtn.setOnClickListener(mCallback1);
            this.btnBuyNow.setOnClickListener(mCallback2);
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
