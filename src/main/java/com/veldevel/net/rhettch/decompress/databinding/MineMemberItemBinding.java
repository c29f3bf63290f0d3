/*
 * Declares the typed handle for the mine_member_item row. It exposes the row layout, an intro text
 * and a title text, and holds a click presenter and a list item as bindable variables. The static
 * inflate and bind methods return the concrete binding that the data binding library pairs with
 * this layout. The abstract setters leave change tracking to that subclass.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handle for mine_member_item.
 */
public abstract class MineMemberItemBinding extends ViewDataBinding {

    /**
     * Outer layout of the member row.
     */
    @NonNull
    public final ConstraintLayout clItemLayout;
    /**
     * The constructor takes the intro before the title, so subclasses must pass the views in that
     * order.
     */
    @NonNull
    public final TextView tvMemberIntro;
    @NonNull
    public final TextView tvMemberTitle;

    /**
     * Change these through setPresenter and setItem so the subclass can flag the update; the
     * getters simply return them.
     */
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected MineListBean mItem;

    protected MineMemberItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItemLayout, TextView tvMemberIntro, TextView tvMemberTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemLayout = clItemLayout;
        this.tvMemberIntro = tvMemberIntro;
        this.tvMemberTitle = tvMemberTitle;
    }

    /**
     * Implemented by the concrete binding, which stores the presenter and requests a rebind.
     */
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

    /**
     * With attachToRoot true the row joins parent; with false it is returned detached.
     */
    @NonNull
    public static MineMemberItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<MineMemberItemBinding>inflateInternal(inflater, R.layout.mine_member_item, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent layout parameters.
     */
    @NonNull
    public static MineMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout id lets the default component return the binding for mine_member_item.
     */
    @NonNull
    public static MineMemberItemBinding bind(@NonNull View view) {
        return (MineMemberItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_member_item);
    }
}
