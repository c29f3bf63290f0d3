/*
 * Binds a two-view list row, a ConstraintLayout root and a TextView, to an ImportListBean so that
 * the text view shows the bean's title. Setters record which inputs changed as bits in mDirtyFlags
 * and then request a rebind. executeBindings later takes and clears those bits under the object's
 * lock, and it writes the title only when the item bit or the invalidate-all bit is set.
 * Construction ends with invalidateAll, so the first rebind fills the row even before any item is
 * set.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CategorizeNameItemBindingImpl extends CategorizeNameItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CategorizeNameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array indexed by slot; the casts in the private
        // constructor show slot 0 is the root ConstraintLayout and slot 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CategorizeNameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the view tags once both views are held in fields.
        this.clItemLayout.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags with the invalidate-all bit 0x4, and
                // executeBindings tests mask 0x6, so this alone is enough to refresh the title.
                mDirtyFlags = 0x4L;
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
        // Variable id 21 goes to the presenter and 15 to the item; any other id returns false,
        // telling the caller this binding does not own that variable.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else if (15 == variableId) {
            setItem((com.veldevel.net.rhettch.decompress.main.model.ImportListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setItem(@Nullable com.veldevel.net.rhettch.decompress.main.model.ImportListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed; ORing keeps other pending bits until the next
            // executeBindings clears them all.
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
            // Snapshot and clear under the lock, so a setter running meanwhile sets its bit for
            // the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.veldevel.net.rhettch.decompress.main.model.ImportListBean item = mItem;

        // 0x6 is item (0x2) plus invalidate all (0x4); after setItem the flags are 0x2, and 0x2 &
        // 0x6 = 0x2, so the title is read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves itemTitle null, and that null is still written to the text
                // view below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
