/*
 * Builds the pay-select sheet's handle by locating eight views by id, then passing them to the
 * superclass in its own parameter order. No variables exist: setVariable rejects every id and
 * executeBindings only clears the dirty mask. The root LinearLayout is kept privately and tagged
 * to this binding.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldevel.net.rhettch.decompress.R;

public class PaySelectBottomSheetDialogBindingImpl extends PaySelectBottomSheetDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot numbers follow the layout's view order: dismiss 1, symbol 2, price 3, Alipay
        // row 4, its mark 5, WeChat row 6, its mark 7, buy button 8.
        sViewsWithIds.put(R.id.dismiss_button, 1);
        sViewsWithIds.put(R.id.tv_item_symbol, 2);
        sViewsWithIds.put(R.id.tv_item_price, 3);
        sViewsWithIds.put(R.id.ll_alipay, 4);
        sViewsWithIds.put(R.id.iv_alipay_select, 5);
        sViewsWithIds.put(R.id.ll_wxpay, 6);
        sViewsWithIds.put(R.id.iv_wxpay_select, 7);
        sViewsWithIds.put(R.id.btn_buy_now, 8);
    }
    /**
     * Root view from slot 0, kept here because the superclass has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PaySelectBottomSheetDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PaySelectBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters. For example, btnBuyNow comes
        // first but reads slot 8, and tvItemSymbol comes last but reads slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Taken after super(...) returns, because the superclass constructor has no parameter for
        // the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x4 so a binding pass is pending until executeBindings clears it.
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
        // Always returns false, because this layout has no variables.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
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
            // Only resets the mask; the sheet's views keep their layout values unless callers
            // change them.
            mDirtyFlags = 0;
        }
    }
}
