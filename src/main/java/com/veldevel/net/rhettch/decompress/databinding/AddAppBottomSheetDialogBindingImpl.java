/*
 * Concrete binding for the add-app sheet: it maps the layout's view ids to slots of a 23-entry
 * array and copies the views from that array into the parent class's fields. It also keeps a dirty
 * flag that drives rebinding. The public constructor calls mapBindings, which walks the root and
 * fills the array using sViewsWithIds. The private constructor then casts each slot to its field
 * type and calls invalidateAll, which marks the binding dirty and asks for a rebind. The binding
 * has no variables or observed fields, so executeBindings only clears the flag.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

public class AddAppBottomSheetDialogBindingImpl extends AddAppBottomSheetDialogBinding {

    /**
     * Always null, because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // mapped slots run from 1 to 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dismiss_button, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.ll_one, 3);
        sViewsWithIds.put(R.id.rl_zip, 4);
        sViewsWithIds.put(R.id.iv_zip_icon, 5);
        sViewsWithIds.put(R.id.tv_zip_intro, 6);
        sViewsWithIds.put(R.id.rl_doc, 7);
        sViewsWithIds.put(R.id.iv_doc_icon, 8);
        sViewsWithIds.put(R.id.tv_doc_intro, 9);
        sViewsWithIds.put(R.id.rl_photo, 10);
        sViewsWithIds.put(R.id.iv_photo_icon, 11);
        sViewsWithIds.put(R.id.tv_photo_intro, 12);
        sViewsWithIds.put(R.id.rl_video, 13);
        sViewsWithIds.put(R.id.iv_video_icon, 14);
        sViewsWithIds.put(R.id.tv_video_intro, 15);
        sViewsWithIds.put(R.id.ll_two, 16);
        sViewsWithIds.put(R.id.rl_audio, 17);
        sViewsWithIds.put(R.id.iv_audio_icon, 18);
        sViewsWithIds.put(R.id.tv_audio_intro, 19);
        sViewsWithIds.put(R.id.rl_disk, 20);
        sViewsWithIds.put(R.id.iv_disk_icon, 21);
        sViewsWithIds.put(R.id.tv_disk_intro, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddAppBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root slot plus the 22 mapped ids. Adding an id to sViewsWithIds also requires
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AddAppBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the id stored under it in sViewsWithIds. For example, slot 1
        // is dismiss_button and goes to dismissButton, and slot 18 is iv_audio_icon and goes to
        // ivAudioIcon. If the layout changes a view's type, the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root, a ConstraintLayout. Its tag is cleared before setRootTag
        // associates this binding with root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty, so the first pending bind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, both here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // Bit 0x1 is the only flag used, because there are no variable bits to combine
                // with it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
