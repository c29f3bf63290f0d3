/*
 * Concrete binding for the common list screen. It captures sixteen views, keeps the Presenter, and
 * routes clicks on the back button, the sure button and the OK button to that presenter. Three
 * click listeners are created once in the constructor, each carrying a source id from 1 to 3.
 * executeBindings attaches them only when the invalidate-all bit is set, which the constructor's
 * invalidateAll ensures for the first pass. _internalCallbackOnClick reads mPresenter at click
 * time, so a later presenter change takes effect without reattaching the listeners.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class CommonListLayoutBindingImpl extends CommonListLayoutBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 4 to 15; slots 0 to 3 do not appear here and are the root
        // and the three views that get click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.ll_loading, 7);
        sViewsWithIds.put(R.id.av_loading, 8);
        sViewsWithIds.put(R.id.view_nav_bg, 9);
        sViewsWithIds.put(R.id.rl_sure_bg, 10);
        sViewsWithIds.put(R.id.cl_activity_detail, 11);
        sViewsWithIds.put(R.id.rl_activity_detail, 12);
        sViewsWithIds.put(R.id.tv_detail_title, 13);
        sViewsWithIds.put(R.id.tv_detail_content, 14);
        sViewsWithIds.put(R.id.view_divide, 15);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;

    public CommonListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the total slot count, the highest index 15 in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CommonListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast in the parent constructor's parameter order, not slot order; for
        // example avLoading comes from slot 8, clMain from slot 0 and ivBackButton from slot 1.
        super(bindingComponent, root, 0
            , (com.wang.avi.AVLoadingIndicatorView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[9]
            );
        // Clears the tags of the four views without entries in sViewsWithIds once they are held in
        // fields.
        this.clMain.setTag(null);
        this.ivBackButton.setTag(null);
        this.tvOkBtn.setTag(null);
        this.tvSureBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        // Source ids 1, 2 and 3 belong to mCallback58, 59 and 60, which executeBindings attaches
        // to ivBackButton, tvSureBtn and tvOkBtn; each listener passes its id back to
        // _internalCallbackOnClick.
        mCallback59 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 2);
        mCallback60 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners are created, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is invalidate all, since this binding has just one variable bit, 0x1
                // for the presenter.
                mDirtyFlags = 0x2L;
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
        // Id 21 is the only variable this layout accepts; any other id returns false.
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so the listeners stay attached as
            // they are while the click handler reads the new presenter directly.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;

        // The listeners depend on no variable, so they are set only on full invalidation; for
        // example setPresenter alone leaves flags 0x1, and 0x1 & 0x2 = 0 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.ivBackButton.setOnClickListener(mCallback58);
                    this.tvOkBtn.setOnClickListener(mCallback60);
                    this.tvSureBtn.setOnClickListener(mCallback59);
        }
    }
    /**
     * All three source ids forward the clicked view to the same presenter.onClick, so the
     * presenter tells the buttons apart by the view; a click arriving with no presenter set is
     * ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);

        switch(sourceId) {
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
