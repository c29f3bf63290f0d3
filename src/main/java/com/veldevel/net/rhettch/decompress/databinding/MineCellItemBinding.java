/*
 * Abstract binding for the mine_cell_item layout: a ConstraintLayout container, an ImageView and a
 * TextView, plus a bindable ItemClickPresenter and a MineListBean item. Its static inflate and
 * bind methods build instances through the data binding library's default component. The concrete
 * subclass implements the two setters.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.main.model.MineListBean;

/**
 * Typed handle for mine_cell_item.
 */
public abstract class MineCellItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clItemLayout;
    @NonNull
    public final ImageView ivItemImg;
    @NonNull
    public final TextView tvItemTitle;

    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected MineListBean mItem;

    protected MineCellItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItemLayout, ImageView ivItemImg, TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemLayout = clItemLayout;
        this.ivItemImg = ivItemImg;
        this.tvItemTitle = tvItemTitle;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable MineListBean Item);

    @Nullable
    public MineListBean getItem() {
        return mItem;
    }

    @NonNull
    public static MineCellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // inflateInternal inflates R.layout.mine_cell_item and returns the binding for it. With
        // attachToRoot true, the root is also added to parent.
        return ViewDataBinding.<MineCellItemBinding>inflateInternal(inflater, R.layout.mine_cell_item, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineCellItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root takes no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineCellItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated mine_cell_item, or the cast to this binding
        // type will not hold.
        return (MineCellItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_cell_item);
    }
}
