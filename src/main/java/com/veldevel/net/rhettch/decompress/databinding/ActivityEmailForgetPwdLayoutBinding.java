/*
 * Typed view handle for activity_email_forget_pwd_layout. It exposes an email field, a clear icon
 * and two text views, plus a Presenter variable set by the concrete subclass. inflate creates the
 * tree from the layout resource, with or without a parent. bind wraps an existing root inflated
 * from that layout. All three use the library's default component.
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
 * Typed handle for activity_email_forget_pwd_layout.
 */
public abstract class ActivityEmailForgetPwdLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText etEmailAddress;
    @NonNull
    public final ImageView ivAddressClean;
    @NonNull
    public final TextView tvEmailForgetPwd;
    @NonNull
    public final TextView tvSendCode;

    /**
     * The concrete subclass forwards clicks on ivAddressClean and tvSendCode to this object. The
     * other two views get no listener.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * Callers pass views in this exact order: the subclass supplies bindings[4], [1], [3], [2].
     * Swapping two arguments of the same type would store the wrong view in a field without any
     * cast error.
     */
    protected ActivityEmailForgetPwdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etEmailAddress, ImageView ivAddressClean, TextView tvEmailForgetPwd, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmailAddress = etEmailAddress;
        this.ivAddressClean = ivAddressClean;
        this.tvEmailForgetPwd = tvEmailForgetPwd;
        this.tvSendCode = tvSendCode;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityEmailForgetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEmailForgetPwdLayoutBinding>inflateInternal(inflater, R.layout.activity_email_forget_pwd_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailForgetPwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's XML layout params unresolved until the view is placed in
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailForgetPwdLayoutBinding bind(@NonNull View view) {
        // Looks up the binding for a view already inflated from activity_email_forget_pwd_layout.
        return (ActivityEmailForgetPwdLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_email_forget_pwd_layout);
    }
}
