/*
 * Concrete binding for the video-player layout; it routes taps on the back and play image buttons
 * to the presenter. The constructor collects eight views with mapBindings, passes seven typed
 * views to the parent, creates click listeners with source ids 1 and 2, and calls invalidateAll.
 * That sets flag 0x2, so the first executeBindings attaches the listeners. setPresenter only sets
 * flag 0x1, which executeBindings ignores. _internalCallbackOnClick reads the presenter at each
 * click, so replacing the presenter needs no new listeners. The seek bar, time labels and
 * VideoView get no bindings here.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;

public class ActivityVideoPlayerLayoutBindingImpl extends ActivityVideoPlayerLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_current_time, 5);
        sViewsWithIds.put(R.id.seekBar, 6);
        sViewsWithIds.put(R.id.tv_total_time, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mCallback89 carries source id 2 for ivPlayBtn; mCallback88 carries source id 1 for
     * ivBackBtn.
     */
    @Nullable
    private final View.OnClickListener mCallback89;
    @Nullable
    private final View.OnClickListener mCallback88;

    public ActivityVideoPlayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: 0 root, 1 back, 2 play, 3 video, 4 title, 5 current time, 6 seek
        // bar, 7 total time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent's parameters, for example seekBar is slot 6
        // and videoView is slot 3. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (SeekBar) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (VideoView) bindings[3]
            );
        // Clears the tags on the three views found without an id, then records this binding on the
        // root with setRootTag.
        this.ivBackBtn.setTag(null);
        this.ivPlayBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, because the first binding pass reads these
        // fields.
        mCallback89 = new OnClickListener(this, 2);
        mCallback88 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x2, so the next pass attaches
                // the listeners again. requestRebind schedules that pass.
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
        // Accepts only variable id 21, the id setPresenter notifies with. Other ids return false.
        // A value that is not a Presenter fails at the cast.
        if (21 == variableId) {
            setPresenter((Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets flag 0x1 even though executeBindings does not test it. The new presenter still
            // takes effect because the click handler reads mPresenter at click time.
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
        // Copies and resets the flags under the lock, so flags set during the pass are not lost.
        // Example: 0x2 after construction gives 0x2 & 0x2 = 0x2, so the listeners are set. A later
        // 0x1 gives 0x1 & 0x2 = 0, so the pass does no view work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBackBtn.setOnClickListener(mCallback88);
            this.ivPlayBtn.setOnClickListener(mCallback89);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1 (back) and 2 (play) both pass the clicked view to presenter.onClick, which
        // must tell them apart. A null presenter makes the tap a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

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
            flag 1 (0x2L): initial binding
        flag mapping end*/
}
