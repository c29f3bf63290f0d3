/*
 * Typed handle to activity_set_new_pwd_layout, exposing one input, two image views, two text views
 * and the Presenter variable declared for the layout. The library's concrete subclass implements
 * setPresenter. The static inflate and bind methods obtain instances through ViewDataBinding with
 * this layout's id and the default component.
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
 * Typed handle for activity_set_new_pwd_layout.
 */
public abstract class ActivitySetNewPwdLayoutBinding extends ViewDataBinding {

    /**
     * The input view, captured from the inflated tree; this class reads or sets no text on it.
     */
    @NonNull
    public final EditText etEmailPwd;
    @NonNull
    public final ImageView ivPwdClean;
    @NonNull
    public final ImageView ivTogglePwd;
    @NonNull
    public final TextView tvNewPwdBtn;
    @NonNull
    public final TextView tvSetNewPwd;

    /**
     * Null until setPresenter is called on the concrete subclass; getPresenter returns whatever is
     * stored.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * Takes views already found by the subclass; the parameter order must match its super call.
     */
    protected ActivitySetNewPwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEmailPwd, ImageView ivPwdClean, ImageView ivTogglePwd, TextView tvNewPwdBtn, TextView tvSetNewPwd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmailPwd = etEmailPwd;
        this.ivPwdClean = ivPwdClean;
        this.ivTogglePwd = ivTogglePwd;
        this.tvNewPwdBtn = tvNewPwdBtn;
        this.tvSetNewPwd = tvSetNewPwd;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * parent supplies layout params, and attachToRoot decides whether the new root is also added
     * to it.
     */
    @NonNull
    public static ActivitySetNewPwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<ActivitySetNewPwdLayoutBinding>inflateInternal(inflater, R.layout.activity_set_new_pwd_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the caller must attach getRoot() before the views are
     * shown.
     */
    @NonNull
    public static ActivitySetNewPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an inflated activity_set_new_pwd_layout; the library result is cast
     * to this type.
     */
    @NonNull
    public static ActivitySetNewPwdLayoutBinding bind(@NonNull View view) {
        return (ActivitySetNewPwdLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_set_new_pwd_layout);
    }
}
