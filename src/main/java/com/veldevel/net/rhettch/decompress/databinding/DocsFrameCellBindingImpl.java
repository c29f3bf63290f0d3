/*
 * Implements the docs_frame_cell binding: it maps the layout's views into fields, keeps a bit set
 * of dirty variables, and on each rebind copies the item's title, info text and icon into the
 * views. Setters record a dirty bit and request a rebind. executeBindings later reads and clears
 * the bits under a lock, then updates only the views whose inputs changed. Three click listeners,
 * created once, all route to _internalCallbackOnClick with a source id, which reads the current
 * handlers and item at click time.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Acts as the target of its own three click listeners by implementing their Listener callback.
 */
public class DocsFrameCellBindingImpl extends DocsFrameCellBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are listed here with their slot in the
        // bindings array; tv_folder_content_num takes slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_folder_content_num, 6);
    }
    /**
     * Each listener keeps its source id: in executeBindings, 2 is attached to
     * ivFolderContentNumTag, 3 to ivCellMore and 1 to clItemLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public DocsFrameCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the six expression-bound views, indexed 0 to 5 by their layout tags,
        // plus slot 6 for the id-only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DocsFrameCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the field order: for example, slot 1 is ivItemImg and
        // slot 5 is ivCellMore.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the expression-bound views; tvFolderContentNum is found by id
        // and is left alone.
        this.clItemLayout.setTag(null);
        this.ivCellMore.setTag(null);
        this.ivFolderContentNumTag.setTag(null);
        this.ivItemImg.setTag(null);
        this.tvItemIntro.setTag(null);
        this.tvItemTitle.setTag(null);
        // Stores this binding on the root view so that a later bind call for the same view can
        // return it.
        setRootTag(root);
        // listeners
        mCallback32 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 2);
        mCallback33 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set, yet the item checks in executeBindings use mask 0x9 (flag 0
                // or flag 3), so a full invalidation also rebinds the text and icon: 0x8 & 0x9 =
                // 0x8, which is non-zero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter bit that updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three below returns false, so a caller can tell the variable is
        // not part of this layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        // 15: item, 21: presenter, 9: clickPresenter
        if (15 == variableId) {
            setItem((com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean) variable);
        }
        else if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter) variable);
        }
        else if (9 == variableId) {
            setClickPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean Item) {
        // The field is written before the dirty bit is set, so the rebind that follows sees the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified first, and the rebind is only scheduled here rather than
        // run inside this call.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 triggers no view update in executeBindings; the new presenter is read only
            // when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setClickPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter ClickPresenter) {
        this.mClickPresenter = ClickPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change notifications never mark anything dirty
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a setter that runs during
        // this bind sets a fresh bit and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfor = null;
        int itemIcon = 0;
        java.lang.String itemTitle = null;
        com.veldevel.net.rhettch.decompress.main.document.model.DocsListBean item = mItem;
        com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter presenter = mPresenter;
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter clickPresenter = mClickPresenter;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item the strings stay null and the icon stays 0, and those defaults
                // are still written to the views.
                if (item != null) {
                    // read item.infor
                    itemInfor = item.getInfor();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        // Listeners are attached only on a full invalidation and never replaced, because they read
        // the handlers at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clItemLayout.setOnClickListener(mCallback31);
            this.ivCellMore.setOnClickListener(mCallback33);
            this.ivFolderContentNumTag.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs when the item changed or everything was invalidated;
            // BindingToolKt.setImgResValue receives the raw icon value.
            com.veldevel.net.rhettch.decompress.base_lib.tool.BindingToolKt.setImgResValue(this.ivItemImg, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemIntro, itemInfor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, itemTitle);
        }
    }
    /**
     * Reads the handler fields on every click, so the value most recently passed to a setter is
     * used even before a rebind.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Sources 2 and 3 share clickPresenter, so only the clicked view argument tells
            // ivFolderContentNumTag apart from ivCellMore.
            case 2: {
                // localize variables for thread safety
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mClickPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // A null handler makes the click a no-op.
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mClickPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // The row click passes the item as it is at click time, which is null if no item was
            // set.
            case 1: {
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
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): clickPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
