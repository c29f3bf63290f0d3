/*
 * Declares the views and bindable inputs of a list cell with a title and an arrow image, and
 * offers static factories that inflate or bind R.layout.common_no_icon_cell_item. The cell takes
 * two inputs, an ItemClickPresenter and a SettingListBean, whose setters the subclass implements;
 * the getters return the last values stored. Inflate and bind overloads without a component use
 * DataBindingUtil's default component, then hand off to ViewDataBinding.inflateInternal or bind
 * with this layout id.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.ItemClickPresenter;
import com.veldevel.net.rhettch.decompress.mine.model.SettingListBean;

public abstract class CommonNoIconCellItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clItemLayout;
    @NonNull
    public final ImageView ivItemArrow;
    @NonNull
    public final TextView tvItemTitle;

    /**
     * Bindable, so a change announced under its id reaches observers of this binding.
     */
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected SettingListBean mItem;

    /**
     * Views are stored unchanged in parameter order; the shown subclass passes 0 for
     * _localFieldCount because it observes no fields.
     */
    protected CommonNoIconCellItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout clItemLayout, ImageView ivItemArrow,
        TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemLayout = clItemLayout;
        this.ivItemArrow = ivItemArrow;
        this.tvItemTitle = tvItemTitle;
    }

    public abstract void setPresenter(@Nullable ItemClickPresenter Presenter);

    @Nullable
    public ItemClickPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setItem(@Nullable SettingListBean Item);

    @Nullable
    public SettingListBean getItem() {
        return mItem;
    }

    /**
     * With attachToRoot true, the inflated cell is added to root, which is the usual choice when
     * the caller is not a list adapter.
     */
    @NonNull
    public static CommonNoIconCellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonNoIconCellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonNoIconCellItemBinding>inflateInternal(inflater, R.layout.common_no_icon_cell_item, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the cell is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static CommonNoIconCellItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonNoIconCellItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CommonNoIconCellItemBinding>inflateInternal(inflater, R.layout.common_no_icon_cell_item, null, false, component);
    }
    /**
     * The view must come from R.layout.common_no_icon_cell_item, because the lookup and the cast
     * are keyed by that layout.
     */
    public static CommonNoIconCellItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonNoIconCellItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CommonNoIconCellItemBinding)bind(component, view, R.layout.common_no_icon_cell_item);
    }
}
