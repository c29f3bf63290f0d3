/*
 * Declares the typed handle for the mine_club_item row. It holds three views taken from the
 * inflated tree and two bindable variables, a click presenter and a list item. The static inflate
 * and bind methods return the concrete binding that the data binding library pairs with this
 * layout. The abstract setters leave it to that subclass to record each change and schedule a view
 * update.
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
 * Typed handle for mine_club_item.
 */
public abstract class MineClubItemBinding extends ViewDataBinding {

    /**
     * Root of the row; the concrete binding in this package attaches the row's click listener to
     * this view.
     */
    @NonNull
    public final ConstraintLayout clItemLayout;
    @NonNull
    public final ImageView ivClubImg;
    @NonNull
    public final TextView tvClubName;

    /**
     * The getters read these fields back. Writes should go through setPresenter and setItem,
     * because those flag the change for the next rebind and a direct assignment does not.
     */
    @Bindable
    protected ItemClickPresenter mPresenter;
    @Bindable
    protected MineListBean mItem;

    protected MineClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItemLayout, ImageView ivClubImg, TextView tvClubName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemLayout = clItemLayout;
        this.ivClubImg = ivClubImg;
        this.tvClubName = tvClubName;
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

    /**
     * With attachToRoot true the row is added to parent. With false, parent only supplies layout
     * parameters and may be null.
     */
    @NonNull
    public static MineClubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<MineClubItemBinding>inflateInternal(inflater, R.layout.mine_club_item, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the row has no container layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static MineClubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view must have been inflated from mine_club_item for the lookup to yield this binding
     * type.
     */
    @NonNull
    public static MineClubItemBinding bind(@NonNull View view) {
        return (MineClubItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_club_item);
    }
}
