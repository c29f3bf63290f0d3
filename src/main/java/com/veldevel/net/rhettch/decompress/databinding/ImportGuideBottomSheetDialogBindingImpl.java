/*
 * Wires the four tappable views of the import guide bottom sheet to one Presenter. The constructor
 * creates four click callbacks with source ids 1 to 4. executeBindings attaches them only on a
 * full invalidation, and every click reaches _internalCallbackOnClick, which calls onClick on the
 * current presenter with the tapped view. Setting the presenter flags a rebind but never
 * reattaches the listeners, because the callbacks read mPresenter at click time.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldevel.net.rhettch.decompress.R;

public class ImportGuideBottomSheetDialogBindingImpl extends ImportGuideBottomSheetDialogBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but take part in no expression get fixed slots 5 to 8. Slots 0 to 4
        // hold the root and the four clickable views.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_icon, 6);
        sViewsWithIds.put(R.id.tv_intro, 7);
        sViewsWithIds.put(R.id.rl_import_intro, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ImportGuideBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots from the root, and the private constructor picks
        // views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ImportGuideBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 4 is btnMyKnown, 3 btnQqImportIntro, 2 btnWxImportIntro, 1 dismissButton, 6
        // ivIcon, 8 rlImportIntro, 7 tvIntro and 5 tvTitle. A view of the wrong type in a slot
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.btnMyKnown.setTag(null);
        this.btnQqImportIntro.setTag(null);
        this.btnWxImportIntro.setTag(null);
        this.dismissButton.setTag(null);
        // The root ConstraintLayout is kept only here, as mboundView0, because the abstract
        // binding has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 4);
        // Source ids pair with views in executeBindings as follows: 1 is dismissButton, 2
        // btnWxImportIntro, 3 btnQqImportIntro and 4 btnMyKnown.
        mCallback10 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, and that is the one bit executeBindings acts on, so this forces
                // the listeners to be attached again.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the only variable this layout accepts; any other id is ignored and returns
        // false.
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
            // Bit 0x1 does not match the 0x2 test in executeBindings, so a presenter change alone
            // leaves the views untouched.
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
            // The flags are cleared under the lock before the views are touched, so a concurrent
            // setter's bit is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        // The listeners go on only when 0x2 is set, which happens after invalidateAll. For
        // example, a later setPresenter leaves dirtyFlags at 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnMyKnown.setOnClickListener(mCallback12);
            this.btnQqImportIntro.setOnClickListener(mCallback11);
            this.btnWxImportIntro.setOnClickListener(mCallback10);
            this.dismissButton.setOnClickListener(mCallback9);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;


        // All four cases do the same thing. The presenter tells the buttons apart by the view it
        // receives, and a source id outside 1 to 4 does nothing.
        switch(sourceId) {
            case 1: {


                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter



                presenterJavaLangObjectNull = (presenter) != (null);
                // A tap before any presenter is set is dropped silently.
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {

                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {

                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter



                presenterJavaLangObjectNull = (presenter) != (null);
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
        flag 1 (0x2L): null
    flag mapping end*/
}
