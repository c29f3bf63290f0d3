/*
 * Binds the batch-manager layout to a Presenter so that clicks on six views reach
 * presenter.onClick. The constructor collects ten views from the root, gives them to the base
 * class and builds six click wrappers, each holding a fixed source id. It then calls
 * invalidateAll, and the rebind that follows runs executeBindings, which attaches those wrappers
 * only on a full invalidation (flag 0x2). A click comes back through _internalCallbackOnClick with
 * its source id, and that method reads mPresenter at click time. Because of this, replacing the
 * presenter later needs no re-attachment, and a click while it is null does nothing.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;

public class ActivityBatchManagerLayoutBindingImpl extends ActivityBatchManagerLayoutBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 7, 8 and 9 of the bindings array are found by these resource ids, while slots 0 to
        // 6 are located by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.rv_list, 8);
        sViewsWithIds.put(R.id.ll_menu, 9);
    }

    /**
     * The root ConstraintLayout sits in slot 0 and is kept here rather than passed to the base
     * class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each wrapper carries a source id that _internalCallbackOnClick switches on: mCallback25→1,
     * 26→2, 27→3, 28→4, 29→5, 30→6.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback27;
    @NonNull
    private final android.view.View.OnClickListener mCallback28;
    @NonNull
    private final android.view.View.OnClickListener mCallback25;
    @NonNull
    private final android.view.View.OnClickListener mCallback26;
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;
    // dirty flag: 0x1 = presenter changed, 0x2 = invalidate all
    private long mDirtyFlags = -1L;

    public ActivityBatchManagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots, indices 0 to 9, which is the root plus the nine views handed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBatchManagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so nothing observable is tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        // initialize fields
        this.ivClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        this.tvMenuCompress.setTag(null);
        this.tvMenuDecompress.setTag(null);
        this.tvMenuDelete.setTag(null);
        this.tvMenuMove.setTag(null);
        this.tvSelectAll.setTag(null);
        // Links this binding to its root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 5);
        mCallback30 = new OnClickListener(this, 6);
        // This must come after the wrappers are built, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1L with exactly 0x2, the bit executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a presenter-only change (0x1).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 21 is accepted, and it is routed to setPresenter. Any other id returns
        // false and leaves state unchanged.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // The 0x1 bit marks a presenter change, but executeBindings does not act on it because
            // the click path reads mPresenter directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so flags raised while binding runs stay
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        // Listeners are attached only on a full invalidation. For example, after setPresenter the
        // flags are 0x1, this block is skipped, and the listeners from the first pass remain.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(mCallback25);
            this.tvMenuCompress.setOnClickListener(mCallback27);
            this.tvMenuDecompress.setOnClickListener(mCallback28);
            this.tvMenuDelete.setOnClickListener(mCallback30);
            this.tvMenuMove.setOnClickListener(mCallback29);
            this.tvSelectAll.setOnClickListener(mCallback26);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // The presenter is read once into a local, so a concurrent setPresenter(null) between the
        // check and the call cannot make the call hit null.
        presenterJavaLangObjectNull = (presenter) != (null);
        // Every case forwards the same way, so the presenter must tell sources apart by the view
        // argument: 1 close, 2 select-all, 3 compress, 4 decompress, 5 move, 6 delete.
        switch (sourceId) {
            case 1: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
