/*
 * Gives activity code typed access to the views of activity_one_click_login_layout and holds the
 * Presenter variable declared for it. The static inflate and bind methods go through the data
 * binding library and return its concrete subclass, which implements setPresenter. getPresenter
 * reads back the field that setter fills.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed handle for activity_one_click_login_layout.
 */
public abstract class ActivityOneClickLoginLayoutBinding extends ViewDataBinding {

    /**
     * The loading indicator, found in the inflated tree and passed in by the subclass constructor;
     * it stays the same view for the life of the binding.
     */
    @NonNull
    public final AVLoadingIndicatorView avLoading;

    /**
     * Null until setPresenter is called; subclasses write it and getPresenter reads it.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * The indicator is already inflated when it gets here; the subclass passes it in its super
     * call, in this parameter order.
     */
    protected ActivityOneClickLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AVLoadingIndicatorView avLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avLoading = avLoading;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates the layout through the library with the default binding component. parent supplies
     * layout params, and attachToRoot decides whether the new root is also added to parent.
     */
    @NonNull
    public static ActivityOneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<ActivityOneClickLoginLayoutBinding>inflateInternal(inflater, R.layout.activity_one_click_login_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent and false leave the root detached, so the caller must place binding.getRoot()
     * itself, for example with setContentView.
     */
    @NonNull
    public static ActivityOneClickLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an inflated activity_one_click_login_layout; the library's result
     * is cast to this type.
     */
    @NonNull
    public static ActivityOneClickLoginLayoutBinding bind(@NonNull View view) {
        return (ActivityOneClickLoginLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_one_click_login_layout);
    }
}
