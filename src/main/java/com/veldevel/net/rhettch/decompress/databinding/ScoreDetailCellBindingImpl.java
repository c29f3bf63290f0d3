/*
 * Fills one points-record cell from a ScoreDetailListBean. Setting the item stores it, sets dirty
 * bit 0x2 and requests a rebind; the pass then writes type, date and score into the three text
 * views. invalidateAll sets 0x4, which forces the same write on first bind. setPresenter only
 * stores its value and triggers nothing.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.club.model.ScoreDetailListBean;

public class ScoreDetailCellBindingImpl extends ScoreDetailCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left empty, so the root and the three texts are all found by binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ScoreDetailCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, type 1, mark date 2, score 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScoreDetailCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to fit the superclass's date, score, type parameters: slot 2, slot 3, slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // All four views were found by tag, so each tag is cleared.
        this.mboundView0.setTag(null);
        this.tvType.setTag(null);
        this.tvMarkDate.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x6 mask below, so the first pass writes the texts even if no
            // item has been set.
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
        // Ids 21 and 15 return true even for a null value; any other id returns false.
        if (21 == variableId) {
            setPresenter((ItemClickPresenter) variable);
        }
        else if (15 == variableId) {
            setItem((ScoreDetailListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ItemClickPresenter Presenter) {
        // Only stored: no view of this layout reads it.
        this.mPresenter = Presenter;
    }

    @Override
    public void setItem(@Nullable ScoreDetailListBean Item) {
        // The item is stored before the dirty bit is set, so a pass triggered by this call reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
        ScoreDetailListBean item = mItem;
        // Bit 0x2 (item changed) or 0x4 (full refresh) triggers the write. With a null item all
        // three texts are set to null and blanked, unlike a row that skips null items.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvType, item != null ? item.getType() : null);
            TextViewBindingAdapter.setText(this.tvMarkDate, item != null ? item.getMarkCreateTime() : null);
            TextViewBindingAdapter.setText(this.tvScore, item != null ? item.getScore() : null);
        }
    }
}
