/*
 * Binds one row of the import list to an ImportListBean item and an ItemClickPresenter. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and copies the item's icon and title into the
 * image and text views. The row's click listener is attached only on a full invalidation, and each
 * click hands the clicked view and the current item to the current presenter.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldevel.net.rhettch.decompress.R;

public class ImportCellItemBindingImpl extends ImportCellItemBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_arrow, 3);
        sViewsWithIds.put(R.id.bottom_divide_line, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public ImportCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The casts fix the slot order that the abstract binding expects: 4 is the divider, 0 the row
     * layout, 3 the arrow, 1 the image and 2 the title. If a slot holds a different view type, the
     * constructor throws ClassCastException.
     */
    private ImportCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.clItemLayout.setTag(null);
        this.ivItemImg.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones field initializer with only 0x4, so the first executeBindings
        // both attaches the listener and applies the still-null item, which gives icon 0 and a
        // null title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 21 goes to setPresenter and id 15 to setItem; any other id changes nothing and returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter) variable);
        }
        else if (15 == variableId) {
            setItem((com.veldevel.net.rhettch.decompress.main.model.ImportListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings tests only the masks 0x6 and 0x4, so a new
            // presenter changes no view. Clicks still see it, because the click handler reads
            // mPresenter when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setItem(@Nullable com.veldevel.net.rhettch.decompress.main.model.ImportListBean Item) {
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
            // The flags are read and cleared inside one lock, so a setter that runs during binding
            // sets a fresh bit for a later pass and is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
        com.veldevel.net.rhettch.decompress.main.model.ImportListBean item = mItem;
        java.lang.String itemTitle = null;
        int itemIcon = 0;

        // The mask 0x6 matches an item change (0x2) or a full invalidation (0x4). For example,
        // after setItem alone dirtyFlags is 0x2, so the title and icon are applied and the
        // listener block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.clItemLayout.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.veldevel.net.rhettch.decompress.base_lib.tool.BindingToolKt.setImgResValue(this.ivItemImg, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // item
        com.veldevel.net.rhettch.decompress.main.model.ImportListBean item = mItem;



        // A click while no presenter is set does nothing; the item is passed along as it is and
        // may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClick(callbackArg_0, item);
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
