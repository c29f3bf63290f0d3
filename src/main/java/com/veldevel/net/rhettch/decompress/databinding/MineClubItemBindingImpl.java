/*
 * Keeps the mine_club_item row in step with its item and presenter through a bit mask of pending
 * changes: 0x1 marks a presenter change, 0x2 an item change and 0x4 a full refresh. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings later takes and clears the
 * mask under the object lock, then writes only the views those bits affect. A tap on the row goes
 * through mCallback1 to _internalCallbackOnClick, which reads the presenter and item current at
 * tap time.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Implements the callback listener so the shared click wrapper in mCallback1 can call back into
 * this binding with its source id.
 */
public class MineClubItemBindingImpl extends MineClubItemBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so mapBindings finds the row and its two children by their binding
        // tags rather than by view id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before the
     * first binding pass.
     */
    private long mDirtyFlags = -1L;

    public MineClubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image and 2 the title, in the order the private
        // constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineClubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Removes the binding tags once the views have been found.
        this.clItemLayout.setTag(null);
        this.ivClubImg.setTag(null);
        this.tvClubName.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the listener exists when the first pass attaches it; the
        // 1 comes back as sourceId on each tap.
        mCallback1 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x4 bit alone makes the next pass both refresh the item views (mask 0x6) and
            // attach the click listener.
            mDirtyFlags = 0x4L;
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
        // Routes numeric variable ids to the typed setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter) variable);
            return true;
        }
        if (15 == variableId) {
            setItem((com.veldevel.net.rhettch.decompress.main.model.MineListBean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // No mask in executeBindings covers bit 0x1, so a new presenter changes no view and is
        // picked up at the next tap.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.veldevel.net.rhettch.decompress.main.model.MineListBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, which matches the zero local field count passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldevel.net.rhettch.decompress.main.model.MineListBean item = mItem;
        // After setItem alone, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the icon and title
        // update. After setPresenter alone, 0x1 & 0x6 is zero and nothing updates. A null item
        // leaves the previous icon and title on screen.
        if ((dirtyFlags & 0x6L) != 0 && item != null) {
            this.ivClubImg.setImageResource(item.getIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClubName, item.getTitle());
        }
        // Only a full refresh attaches the listener; later item or presenter changes keep the one
        // already set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clItemLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Copied to a local so the null check and the call use the same reference. With no
        // presenter the tap is dropped, and mItem may still be null when passed on.
        com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onItemClick(callbackArg_0, mItem);
        }
    }
}
