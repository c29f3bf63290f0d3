/*
 * Concrete binding for activity_audio_player_layout that forwards clicks on six views (the back,
 * forward, play, rewind and share buttons and the speed text) to the bound Presenter's onClick.
 * The constructor maps the view tree into a 13-slot array, passes the slots to the abstract parent
 * and builds six numbered click listeners, which executeBindings installs on a full rebind.
 * Pending work is tracked in mDirtyFlags under a lock on this: bit 0x1 marks a presenter change
 * and bit 0x2 a full binding. Listeners read mPresenter only when clicked, so a presenter change
 * needs no listener reinstall.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Implements the generated callback Listener so each numbered OnClickListener can call back into
 * _internalCallbackOnClick with its own id.
 */
public class ActivityAudioPlayerLayoutBindingImpl extends ActivityAudioPlayerLayoutBinding implements com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no included layouts to map.
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and get slots 7 to 12.
        // Slots 1 to 6 hold the clickable views, found through their binding tags, and slot 0 is
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_music_img, 8);
        sViewsWithIds.put(R.id.tv_current_time, 9);
        sViewsWithIds.put(R.id.seekBar, 10);
        sViewsWithIds.put(R.id.tv_total_time, 11);
        sViewsWithIds.put(R.id.ll_menu, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback40;

    public ActivityAudioPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indexes 0 through 12, which matches the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAudioPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. The slot order must match the parent's parameter
        // order; for example, slot 1 is ivBackBtn and slot 2 is tvChooseSpeed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the binding tags once mapping is done leaves each view's tag free for other
        // use.
        this.ivBackBtn.setTag(null);
        this.ivForwardBtn.setTag(null);
        this.ivPlayBtn.setTag(null);
        this.ivRewindBtn.setTag(null);
        this.ivShareBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChooseSpeed.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback38 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id passed back on click, and it equals the target
        // view's slot: this one, id 5, goes on ivForwardBtn in slot 5.
        mCallback39 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 5);
        mCallback36 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener(this, 6);
        // Marks the full binding as pending so the first executeBindings installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending presenter-only flag is replaced by the
                // full-binding flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21: presenter variable id
        if (21 == variableId) {
            setPresenter((com.veldevel.net.rhettch.decompress.base_lib.base.Presenter) variable);
        }
        else {
            // Ids other than 21 leave variableSet false, which tells the caller this layout
            // declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.veldevel.net.rhettch.decompress.base_lib.base.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to snapshot and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the @Bindable presenter property that it changed, before a rebind is
        // requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so flags set while this pass runs stay
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;
        // Listeners are installed only on a full binding. After construction plus setPresenter,
        // dirtyFlags is 0x3 and installs them; 0x1 alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Pairing follows the ids given in the constructor: back 1, speed 2, rewind 3, play 4,
            // forward 5, share 6.
            this.ivBackBtn.setOnClickListener(mCallback35);
            this.ivForwardBtn.setOnClickListener(mCallback39);
            this.ivPlayBtn.setOnClickListener(mCallback38);
            this.ivRewindBtn.setOnClickListener(mCallback37);
            this.ivShareBtn.setOnClickListener(mCallback40);
            this.tvChooseSpeed.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing, so the id only tells which listener fired; tapping share
        // arrives as case 6.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;

                // The field is read once into a local, so a presenter cleared on another thread
                // cannot be dereferenced after the check. With no presenter, the click is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.veldevel.net.rhettch.decompress.base_lib.base.Presenter presenter = mPresenter;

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
      flag mapping end*/
}
