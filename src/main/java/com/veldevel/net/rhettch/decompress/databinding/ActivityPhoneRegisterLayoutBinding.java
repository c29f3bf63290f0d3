/*
 * Exposes the six views of activity_phone_register_layout as typed final fields: an input, two
 * image views and three text views. It also holds a Presenter slot that the layout's click
 * handling reads. Instances come from the static inflate and bind methods, which route through the
 * data binding library and return its concrete subclass. That subclass implements setPresenter and
 * sends clicks on three of these views to the presenter.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed handle for activity_phone_register_layout.
 */
public abstract class ActivityPhoneRegisterLayoutBinding extends ViewDataBinding {

    /**
     * Reached by its id in the layout; the subclass puts it in slot 5 of its bindings array.
     */
    @NonNull
    public final EditText etPhoneAddress;
    /**
     * One of the three views whose clicks the subclass forwards to the presenter.
     */
    @NonNull
    public final ImageView ivAddressClean;
    @NonNull
    public final ImageView ivProtocolCheckBtn;
    /**
     * Found by id only; no click handling is attached to it.
     */
    @NonNull
    public final TextView tvPhoneRegister;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvRegisterMessage;

    /**
     * Null until the subclass's setPresenter assigns it. A click that arrives while it is null is
     * dropped by the subclass.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * Views arrive already found in the inflated tree. The subclass's super call must pass them in
     * exactly this parameter order.
     */
    protected ActivityPhoneRegisterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPhoneAddress, ImageView ivAddressClean, ImageView ivProtocolCheckBtn, TextView tvPhoneRegister, TextView tvRegister, TextView tvRegisterMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhoneAddress = etPhoneAddress;
        this.ivAddressClean = ivAddressClean;
        this.ivProtocolCheckBtn = ivProtocolCheckBtn;
        this.tvPhoneRegister = tvPhoneRegister;
        this.tvRegister = tvRegister;
        this.tvRegisterMessage = tvRegisterMessage;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Inflates with the default binding component. attachToRoot decides whether the root is added
     * to parent, while parent alone still supplies layout params.
     */
    @NonNull
    public static ActivityPhoneRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPhoneRegisterLayoutBinding>inflateInternal(inflater, R.layout.activity_phone_register_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root comes back detached and without parent-derived layout params, so
     * the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityPhoneRegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an inflated activity_phone_register_layout; the result is cast to
     * this type.
     */
    @NonNull
    public static ActivityPhoneRegisterLayoutBinding bind(@NonNull View view) {
        return (ActivityPhoneRegisterLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_phone_register_layout);
    }
}
