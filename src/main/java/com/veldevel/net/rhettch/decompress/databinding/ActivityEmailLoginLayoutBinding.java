/*
 * Typed view handle for activity_email_login_layout. It exposes two input fields, three icons and
 * three text views, plus a Presenter variable that the concrete subclass sets. inflate builds the
 * tree from the layout resource, with or without a parent container. bind wraps an already
 * inflated root of that layout. All of them use the library's default binding component.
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
 * Typed handle for activity_email_login_layout.
 */
public abstract class ActivityEmailLoginLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText etEmailAddress;
    @NonNull
    public final EditText etEmailPwd;
    @NonNull
    public final ImageView ivAddressClean;
    @NonNull
    public final ImageView ivPwdClean;
    @NonNull
    public final ImageView ivTogglePwd;
    @NonNull
    public final TextView tvForgetPwd;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegister;

    /**
     * The concrete subclass routes clicks from the three icons and the three text views to this
     * object. It may be null, in which case clicks are dropped.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * Argument order is fixed by the subclass's super call. Several parameters share a type (two
     * EditTexts, three ImageViews, three TextViews), so a reordering would compile but bind the
     * wrong views.
     */
    protected ActivityEmailLoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEmailAddress, EditText etEmailPwd, ImageView ivAddressClean, ImageView ivPwdClean, ImageView ivTogglePwd, TextView tvForgetPwd, TextView tvLogin, TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmailAddress = etEmailAddress;
        this.etEmailPwd = etEmailPwd;
        this.ivAddressClean = ivAddressClean;
        this.ivPwdClean = ivPwdClean;
        this.ivTogglePwd = ivTogglePwd;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLogin = tvLogin;
        this.tvRegister = tvRegister;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityEmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEmailLoginLayoutBinding>inflateInternal(inflater, R.layout.activity_email_login_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root's XML layout params are not applied until
        // the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailLoginLayoutBinding bind(@NonNull View view) {
        // Returns the binding for a view inflated from activity_email_login_layout, cast to this
        // type.
        return (ActivityEmailLoginLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_email_login_layout);
    }
}
