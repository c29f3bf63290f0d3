/*
 * Concrete binding for list_bottom_empty_cell, a layout with no bound views or variables. The
 * constructor maps only the root (one slot, no includes and no id table), discards the result,
 * then tags the root. hasPendingBindings is always false, setVariable refuses every id, and
 * executeBindings does nothing.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListBottomEmptyCellBindingImpl extends ListBottomEmptyCellBinding {

    public ListBottomEmptyCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
