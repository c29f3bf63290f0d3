/*
 * Concrete binding for the wifi layout; it sends clicks on the back image and the copy text to the
 * presenter. The constructor collects twelve views with mapBindings, passes eleven typed views to
 * the parent, creates two OnClickListener objects with source ids 1 and 2, and calls
 * invalidateAll. That sets flag 0x2, so the first executeBindings attaches both listeners. Setting
 * a presenter only raises flag 0x1, which executeBindings does not check. Each click reads the
 * current presenter inside _internalCallbackOnClick, so a changed presenter is used without
 * rebinding. The other nine views receive no bindings here.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;

public class ActivityWifiConveryLayoutBindingImpl extends ActivityWifiConveryLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_header_bg, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_wifi_name, 5);
        sViewsWithIds.put(R.id.tv_wifi_status, 6);
        sViewsWithIds.put(R.id.iv_wifi_img, 7);
        sViewsWithIds.put(R.id.view_bottom_bg, 8);
        sViewsWithIds.put(R.id.rl_wifi_address, 9);
        sViewsWithIds.put(R.id.tv_wifi_address, 10);
        sViewsWithIds.put(R.id.tv_intro, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mCallback81 carries source id 1 and goes on ivBackBtn; mCallback82 carries source id 2 and
     * goes on tvCopy.
     */
    @Nullable
    private final View.OnClickListener mCallback81;
    @Nullable
    private final View.OnClickListener mCallback82;

    public ActivityWifiConveryLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 root, 1 back, 2 copy, 3 header background, 4 title, 5 wifi name, 6 status, 7
        // image, 8 bottom background, 9 address row, 10 address, 11 intro.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWifiConveryLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order; for example rlWifiAddress is slot
        // 9 and viewHeaderBg is slot 3. The leading 0 means no observable fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[8]
            , (View) bindings[3]
            );
        // Clears the tags on the views found without an id, then setRootTag records this binding
        // on the root view.
        this.ivBackBtn.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCopy.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, because the first executeBindings attaches these
        // listeners.
        mCallback81 = new OnClickListener(this, 1);
        mCallback82 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2, so only the initial-binding
                // work runs next. requestRebind schedules that pass.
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
        // Recognises only variable id 21, the same id setPresenter notifies with. Other ids return
        // false. A non-Presenter value fails at the cast.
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
            // Raises flag 0x1, which executeBindings never tests. The click handler reads
            // mPresenter live, so the new presenter applies from the next click.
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
        // Copies and zeroes the flags under the lock, so flags raised by another thread during the
        // pass survive until the next one. Example: 0x2 after construction gives 0x2 & 0x2 = 0x2,
        // so the back and copy listeners are set. A later 0x1 gives 0x1 & 0x2 = 0, so nothing is
        // rebound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Presenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBackBtn.setOnClickListener(mCallback81);
            this.tvCopy.setOnClickListener(mCallback82);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1 (back) and 2 (copy) both call presenter.onClick with the clicked view,
        // which must tell the views apart. If no presenter is set, nothing happens.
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
