/*
 * Declares the typed view fields of the common list screen layout and its one bindable input, a
 * Presenter, and supplies static factories that inflate or bind that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.common_list_layout, and every
 * bind overload in ViewDataBinding.bind with the same layout id. The returned object is the
 * concrete binding that the binding machinery maps to that layout. Subclasses implement
 * setPresenter and pass every view to the constructor, which stores them in public final fields
 * that callers use directly.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;
import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

public abstract class CommonListLayoutBinding extends ViewDataBinding {

    public final AVLoadingIndicatorView avLoading;
    @NonNull
    public final RelativeLayout clActivityDetail;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final ImageView ivBackButton;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final RelativeLayout rlActivityDetail;
    @NonNull
    public final RelativeLayout rlSureBg;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvDetailContent;
    @NonNull
    public final TextView tvDetailTitle;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvOkBtn;
    @NonNull
    public final TextView tvSureBtn;
    @NonNull
    public final View viewDivide;
    @NonNull
    public final View viewNavBg;
    /**
     * Bindable, so a change announced under its id reaches observers of this binding; the
     * subclass's setPresenter writes it.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and the shown
     * subclass passes 0. The view arguments must come in the same order as the parameters, because
     * each is stored unchanged into the field of the same name.
     */
    protected CommonListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AVLoadingIndicatorView avLoading, RelativeLayout clActivityDetail, ConstraintLayout clMain,
        ImageView ivBackButton, ImageView ivEmpty, LinearLayout llLoading,
        RelativeLayout rlActivityDetail, RelativeLayout rlSureBg, RecyclerView rvList,
        TextView tvDetailContent, TextView tvDetailTitle, TextView tvEmpty, TextView tvOkBtn,
        TextView tvSureBtn, View viewDivide, View viewNavBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avLoading = avLoading;
        this.clActivityDetail = clActivityDetail;
        this.clMain = clMain;
        this.ivBackButton = ivBackButton;
        this.ivEmpty = ivEmpty;
        this.llLoading = llLoading;
        this.rlActivityDetail = rlActivityDetail;
        this.rlSureBg = rlSureBg;
        this.rvList = rvList;
        this.tvDetailContent = tvDetailContent;
        this.tvDetailTitle = tvDetailTitle;
        this.tvEmpty = tvEmpty;
        this.tvOkBtn = tvOkBtn;
        this.tvSureBtn = tvSureBtn;
        this.viewDivide = viewDivide;
        this.viewNavBg = viewNavBg;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    /**
     * Returns the last presenter stored by setPresenter, or null if none has been set.
     */
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Uses the default binding component; with attachToRoot true, the inflated layout is added to
     * root.
     */
    @NonNull
    public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The other inflate overloads end here; component may be null.
     */
    @NonNull
    @Deprecated
    public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonListLayoutBinding>inflateInternal(inflater, R.layout.common_list_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the new view is not attached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonListLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CommonListLayoutBinding>inflateInternal(inflater, R.layout.common_list_layout, null, false, component);
    }
    /**
     * Wraps an already inflated view; the lookup is keyed by R.layout.common_list_layout, so the
     * view must come from that layout for the cast to hold.
     */
    public static CommonListLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonListLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CommonListLayoutBinding)bind(component, view, R.layout.common_list_layout);
    }
}
