/*
 * Concrete binding for the bottom sheet. mapBindings walks the root once and fills a twelve-slot
 * array, with slot 0 for the root and slots 1 to 11 for the ids in sViewsWithIds; the private
 * constructor then casts those slots into the parent's fields. A single dirty-flag word, guarded
 * by synchronized(this), is set by invalidateAll and cleared by executeBindings. executeBindings
 * then runs the pending bindings of any stub layout already inflated.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.veldevel.net.rhettch.decompress.R;

public class CustomBottomSheetDialogBindingImpl extends CustomBottomSheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. For example, R.id.vs_folder goes to 7, so
        // bindings[7] becomes the ViewStub wrapped as vsFolder.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dismiss_button, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.iv_folder_content_num_tag, 5);
        sViewsWithIds.put(R.id.tv_folder_content_num, 6);
        sViewsWithIds.put(R.id.vs_folder, 7);
        sViewsWithIds.put(R.id.vs_compress, 8);
        sViewsWithIds.put(R.id.vs_uncompress_file, 9);
        sViewsWithIds.put(R.id.vs_compress_layout, 10);
        sViewsWithIds.put(R.id.vs_audio_speed_mode, 11);
    }

    public CustomBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CustomBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. dismissButton is slot
        // 1, but ivFolderContentNumTag, the second argument, is slot 5, and slot 0, the root,
        // becomes rlLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[11])
            , new ViewStubProxy((android.view.ViewStub) bindings[8])
            , new ViewStubProxy((android.view.ViewStub) bindings[10])
            , new ViewStubProxy((android.view.ViewStub) bindings[7])
            , new ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        this.rlLayout.setTag(null);
        // Each proxy is given its containing binding before any stub inflates, so a stub inflated
        // later is bound with this binding's component.
        this.vsAudioSpeedMode.setContainingBinding(this);
        this.vsCompress.setContainingBinding(this);
        this.vsCompressLayout.setContainingBinding(this);
        this.vsFolder.setContainingBinding(this);
        this.vsUncompressFile.setContainingBinding(this);
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags is all ones at this
        // point, and invalidateAll replaces it with 0x2 before the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bits are replaced; 0x2 is nonzero,
                // which is all hasPendingBindings checks.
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
        // 21 is the generated id of the "presenter" variable
        if (21 == variableId) {
            // A value of the wrong type fails here with ClassCastException. Any other id returns
            // false, so the caller learns the layout has no such variable.
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child work, so an invalidateAll during
            // the calls below is kept for the next pass.
            mDirtyFlags = 0;
        }
            // getBinding is null for a stub not yet inflated, so only inflated stub layouts get
            // their pending bindings run.
            if (vsAudioSpeedMode.getBinding() != null) {
                executeBindingsOn(vsAudioSpeedMode.getBinding());
            }
            if (vsCompress.getBinding() != null) {
                executeBindingsOn(vsCompress.getBinding());
            }
            if (vsCompressLayout.getBinding() != null) {
                executeBindingsOn(vsCompressLayout.getBinding());
            }
            if (vsFolder.getBinding() != null) {
                executeBindingsOn(vsFolder.getBinding());
            }
            if (vsUncompressFile.getBinding() != null) {
                executeBindingsOn(vsUncompressFile.getBinding());
            }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
