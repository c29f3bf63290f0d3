/*
 * Declares the typed view holder for fragment_mine_layout, which exposes its one RecyclerView,
 * along with the static ways to get one. inflate builds the view tree from the layout resource and
 * returns the binding for it. bind wraps a view tree that already exists. Both go through the
 * default DataBindingComponent.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Typed handle for fragment_mine_layout.
 */
public abstract class FragmentMineLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;

    protected FragmentMineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMineLayoutBinding>inflateInternal(inflater, R.layout.fragment_mine_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with no parent and attachToRoot false, so the caller must add the root
     * view itself.
     */
    @NonNull
    public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineLayoutBinding bind(@NonNull View view) {
        return (FragmentMineLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_layout);
    }
}
