/*
 * Fills a list cell's title from a SettingListBean and forwards taps on the whole cell to an
 * ItemClickPresenter together with that bean. setPresenter and setItem record bits 0x1 and 0x2 in
 * mDirtyFlags and request a rebind. executeBindings consumes the bits: it attaches the single
 * click listener only on invalidate all, and it rewrites the title when the item bit or the
 * invalidate-all bit is set. The click handler reads mPresenter and mItem when the tap happens, so
 * it reports the bean held at that moment.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class CommonNoIconCellItemBindingImpl extends CommonNoIconCellItemBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow, slot 2, has an id mapping here; slots 0 and 1, the root and the title,
        // are not listed. mapBindings below is told there are 3 slots.
        sViewsWithIds.put(R.id.iv_item_arrow, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback16;

    public CommonNoIconCellItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonNoIconCellItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.clItemLayout.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback16 exists, because the first rebind attaches it to clItemLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, above the presenter bit 0x1 and the item bit 0x2.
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
        // Id 21 goes to the presenter and 15 to the item; any other id returns false.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter) variable);
        }
        else if (15 == variableId) {
            setItem((com.veldevel.net.rhettch.decompress.mine.model.SettingListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests bit 0x1, so a new presenter changes no view; the
            // click handler picks it up by reading mPresenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setItem(@Nullable com.veldevel.net.rhettch.decompress.mine.model.SettingListBean Item) {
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
        com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
        java.lang.String itemTitle = null;
        com.veldevel.net.rhettch.decompress.mine.model.SettingListBean item = mItem;

        // Mask 0x6 is item plus invalidate all; setItem gives 0x2 and passes, while setPresenter
        // alone gives 0x1 and skips both the title read and the title write.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves itemTitle null, and that null is still written to the title
                // view below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // The click listener depends on no variable, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clItemLayout.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
    }
    /**
     * sourceId is not checked because only one listener, id 1, exists. A tap with no presenter is
     * dropped, while a null item is still passed on to onItemClick.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                com.veldevel.net.rhettch.decompress.mine.model.SettingListBean item = mItem;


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
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
