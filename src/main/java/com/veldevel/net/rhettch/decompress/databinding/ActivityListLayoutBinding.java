/*
 * Abstract binding for the list layout. It exposes the RecyclerView and the sign-out text as final
 * fields, plus a bindable Presenter whose setter the subclass implements. The static inflate and
 * bind methods return the library's binding for R.layout.activity_list_layout, cast to this type.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed handle for activity_list_layout.
 */
public abstract class ActivityListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvSignOut;

    /**
     * Null until setPresenter stores a presenter; getPresenter returns the stored reference.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * Each view field is set once here and is final afterwards.
     */
    protected ActivityListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, TextView tvSignOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
        this.tvSignOut = tvSignOut;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always uses the default component, so callers never choose one.
        return ViewDataBinding.<ActivityListLayoutBinding>inflateInternal(inflater, R.layout.activity_list_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root view
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view is the root of an inflated activity_list_layout.
        return (ActivityListLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_layout);
    }
}
