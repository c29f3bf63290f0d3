/*
 * Fills one integral product cell from an IntegralProductListBean. setItem stores the item, sets
 * bit 0x2 and requests a rebind. executeBindings then reads the product name, integral and icon
 * and writes them into the title, score and image views. The presenter is only stored, and no
 * click listener is attached in this class.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldevel.net.rhettch.decompress.R;

public class IntegralPdCellBindingImpl extends IntegralPdCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_sure takes slot 4 because no expression binds it. Slots 0 to 3 are the layout, image,
        // title and score.
        sViewsWithIds.put(R.id.tv_sure, 4);
    }

    public IntegralPdCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IntegralPdCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is clItemLayout, 1 ivItemImg, 3 tvItemScore, 2 tvItemTitle and 4 tvSure. A
        // view of the wrong type in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.clItemLayout.setTag(null);
        this.ivItemImg.setTag(null);
        this.tvItemScore.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough for the first pass, because the 0x6 mask includes it.
                // With no item yet, that pass applies icon 0 and null texts.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter) variable);
        }
        else if (15 == variableId) {
            setItem((com.veldevel.net.rhettch.decompress.club.model.IntegralProductListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Unlike setItem, this setter sets no dirty bit, sends no property change and requests no
     * rebind.
     */
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    public void setItem(@Nullable com.veldevel.net.rhettch.decompress.club.model.IntegralProductListBean Item) {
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
        com.veldevel.net.rhettch.decompress.club.model.IntegralProductListBean item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemIntegral = null;
        int itemIcon = 0;

        // The mask 0x6 matches an item change or a full invalidation. For example, after setItem
        // dirtyFlags is 0x2 and all three views are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves the defaults, null for both texts and 0 for the icon, and
                // these are still written into the views.
                if (item != null) {
                    // read item.productName
                    itemTitle = item.getProductName();
                    // read item.integral
                    itemIntegral = item.getIntegral();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same mask is tested again, so the read step and the write step always run
            // together.
            com.veldevel.net.rhettch.decompress.base_lib.tool.BindingToolKt.setImgResValue(this.ivItemImg, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemScore, itemIntegral);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
