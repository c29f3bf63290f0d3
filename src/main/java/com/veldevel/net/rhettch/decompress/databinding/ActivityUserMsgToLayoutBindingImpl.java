/*
 * Concrete binding for the user-message layout; it forwards clicks on the OK and wait buttons to
 * the presenter. The constructor collects the views into an array with mapBindings, passes the
 * typed ones to the parent, builds two OnClickListener objects with source ids 1 and 2, and calls
 * invalidateAll. That sets the initial-binding flag 0x2, so the first executeBindings attaches
 * both listeners. Later presenter changes only set flag 0x1, which executeBindings ignores. Clicks
 * reach _internalCallbackOnClick, which reads the presenter at click time, so a new presenter
 * needs no new listeners.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;

public class ActivityUserMsgToLayoutBindingImpl extends ActivityUserMsgToLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mCallback87 carries source id 2 and is set on tvWaitBtn; mCallback86 carries source id 1 and
     * is set on tvOkBtn.
     */
    @Nullable
    private final View.OnClickListener mCallback87;
    @Nullable
    private final View.OnClickListener mCallback86;

    public ActivityUserMsgToLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root, 1 and 2 are the OK and wait buttons, and 3 and 4
        // are the title and content from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityUserMsgToLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order (content, OK, title, wait), not in
        // index order. The 0 means no observable fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the views found without an id. setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        this.tvOkBtn.setTag(null);
        this.tvWaitBtn.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings reads
        // these fields.
        mCallback87 = new OnClickListener(this, 2);
        mCallback86 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the flags instead of OR-ing them, so the all-ones starting value becomes just
        // 0x2. requestRebind then schedules executeBindings to run.
        synchronized(this) {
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
        // Only id 21 is handled; setPresenter also notifies with 21. Any other id returns false,
        // meaning nothing was applied. A variable that is not a Presenter throws
        // ClassCastException at the cast.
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
            // Flag 0x1 is never tested in executeBindings. The click handlers read mPresenter
            // directly, so the new presenter takes effect on the next click even before the rebind
            // runs.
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
        // Copies and clears the flags under the lock, so flags that another thread sets during the
        // pass are kept for the next pass. Example: after construction the flags are 0x2, and 0x2
        // & 0x2 is nonzero, so the listeners are set. After setPresenter the flags are 0x1, and
        // 0x1 & 0x2 is 0, so the pass changes nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvOkBtn.setOnClickListener(mCallback86);
            this.tvWaitBtn.setOnClickListener(mCallback87);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both source ids do the same thing and pass the clicked view, so the presenter has to
        // tell the buttons apart itself. If no presenter is set, a click does nothing.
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
