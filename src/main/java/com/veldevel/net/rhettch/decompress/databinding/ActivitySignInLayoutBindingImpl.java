/*
 * Forwards clicks on the back image and the score, mall and sign-now rows to Presenter.onClick,
 * along with the clicked view. The constructor maps the inflated tree into 23 slots, passes them
 * to the superclass, builds four numbered listeners and calls invalidateAll. Its 0x4 bit makes the
 * next executeBindings attach those listeners. setPresenter only assigns the field, so changing
 * presenters schedules no rebind and sends no property notification; the listeners see the new
 * value on the next click. mDirtyFlags is guarded by the instance lock.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.generated.callback.OnClickListener;

public class ActivitySignInLayoutBindingImpl extends ActivitySignInLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_sign_day_num, 5);
        sViewsWithIds.put(R.id.tv_score_num, 6);
        sViewsWithIds.put(R.id.iv_now_sign_img, 7);
        sViewsWithIds.put(R.id.tv_now_sign, 8);
        sViewsWithIds.put(R.id.tv_week_one_score, 9);
        sViewsWithIds.put(R.id.tv_week_one, 10);
        sViewsWithIds.put(R.id.tv_week_two_score, 11);
        sViewsWithIds.put(R.id.tv_week_two, 12);
        sViewsWithIds.put(R.id.tv_week_three_score, 13);
        sViewsWithIds.put(R.id.tv_week_three, 14);
        sViewsWithIds.put(R.id.tv_week_four_score, 15);
        sViewsWithIds.put(R.id.tv_week_four, 16);
        sViewsWithIds.put(R.id.tv_week_five_score, 17);
        sViewsWithIds.put(R.id.tv_week_five, 18);
        sViewsWithIds.put(R.id.tv_week_six_score, 19);
        sViewsWithIds.put(R.id.tv_week_six, 20);
        sViewsWithIds.put(R.id.tv_week_senven_score, 21);
        sViewsWithIds.put(R.id.tv_week_senven, 22);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One listener per clickable view. The number each gets is the sourceId passed back to
     * _internalCallbackOnClick, which ignores it.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivitySignInLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivitySignInLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of slot order: tvWeekFive is the ninth view parameter and comes from slot 18,
        // which sViewsWithIds ties to R.id.tv_week_five. The arguments follow the superclass's
        // name order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four views found by tag have their tags cleared; the views mapped
        // by id are left untouched.
        this.ivBackButton.setTag(null);
        this.llScoreBtn.setTag(null);
        this.llMallBtn.setTag(null);
        this.llNowSignBtn.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        // Runs last, so the bind it schedules finds all four listeners already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit executeBindings tests. Assigning it instead of OR-ing replaces
            // any pending bits.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 21 selects the presenter; any other id returns false.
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
        // Only stored: the click listeners read it when a click comes.
        this.mPresenter = Presenter;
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
        // With flags 0x4 the four listeners are attached. setPresenter sets no bit, so in this
        // class only invalidateAll leads back here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBackButton.setOnClickListener(mCallback1);
            this.llScoreBtn.setOnClickListener(mCallback2);
            this.llMallBtn.setOnClickListener(mCallback3);
            this.llNowSignBtn.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // every click goes to the presenter, which tells the views apart by id
        Presenter presenter = mPresenter;
        // A null presenter means the click is ignored.
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
}
