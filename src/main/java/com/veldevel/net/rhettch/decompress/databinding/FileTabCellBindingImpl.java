/*
 * Implements the file_tab_cell binding: it maps the layout's views into fields, tracks which
 * variables changed in a bit set, and on rebind writes the item's title, intro text, icon and sort
 * number into the row. The item and presenter setters record a bit and request a rebind.
 * executeBindings reads and clears those bits under a lock. One click listener on the row
 * container calls the presenter with the current item, read at click time.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class FileTabCellBindingImpl extends FileTabCellBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivItemSelect has an id but no binding expression, so it is listed here and takes slot 5.
        sViewsWithIds.put(R.id.iv_item_select, 5);
    }
    /**
     * Listener for the row container, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public FileTabCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 for the expression-bound views and 5 for ivItemSelect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FileTabCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout tags rather than the field order: slot 2 is the title and slot 4
        // is the sort number.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on the expression-bound views; ivItemSelect is found by id and is
        // left alone.
        this.clItemLayout.setTag(null);
        this.ivItemImg.setTag(null);
        this.tvItemIntro.setTag(null);
        this.tvItemTitle.setTag(null);
        this.tvSortNumber.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the row listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone is enough for a full rebind because the item checks test mask 0x9:
                // 0x8 & 0x9 is non-zero.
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
        // Unknown ids return false; a value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        // 15: item, 21: presenter, 22: presenterClick
        if (15 == variableId) {
            setItem((com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean) variable);
        }
        else if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter) variable);
        }
        else if (22 == variableId) {
            setPresenterClick((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        // Bit 0x2 causes no view update; the presenter is read only when the row is clicked.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenterClick(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter PresenterClick) {
        // Only stores the value; unlike the other setters, it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mPresenterClick = PresenterClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock lets a setter that runs mid-bind
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInforGetInfor = null;
        com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean item = mItem;
        int itemSortNumGetSortNum = 0;
        com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemTitleGetTitle = null;
        java.lang.String javaLangStringValueOfItemSortNumGetSortNum = null;
        int itemIconGetIcon = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the strings null and the icon and sort number at 0.
                if (item != null) {
                    // read item.infor
                    itemInforGetInfor = item.getInfor();
                    // read item.sortNum
                    itemSortNumGetSortNum = item.getSortNum();
                    // read item.title
                    itemTitleGetTitle = item.getTitle();
                    // read item.icon
                    itemIconGetIcon = item.getIcon();
                }


                // read String.valueOf(item.sortNum)
                javaLangStringValueOfItemSortNumGetSortNum = java.lang.String.valueOf(itemSortNumGetSortNum);
        }
        // The listener is attached only on a full invalidation; it reads presenter and item when
        // clicked, so it never needs replacing.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clItemLayout.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // BindingToolKt.setImgResValue receives the raw icon value, which is 0 when there is
            // no item.
            com.veldevel.net.rhettch.decompress.base_lib.tool.BindingToolKt.setImgResValue(this.ivItemImg, itemIconGetIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemIntro, itemInforGetInfor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitleGetTitle);
            // The sort number is always converted, so a null item still shows "0":
            // String.valueOf(0) gives "0", while title and intro are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSortNumber, javaLangStringValueOfItemSortNumGetSortNum);
        }
    }
    /**
     * sourceId is ignored because this row has a single listener; a null presenter makes the click
     * do nothing, and a null item is passed through unchanged.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
        // item
        com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): presenterClick
        flag 3 (0x8L): null
    flag mapping end*/
}
