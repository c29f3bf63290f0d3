package com.veldevel.net.rhettch.decompress.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data binding for list_bottom_empty_cell: the blank row at the bottom of a list. It binds no
 * view and no variable.
 */
public abstract class ListBottomEmptyCellBinding extends ViewDataBinding {

    protected ListBottomEmptyCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
