/*
 * Abstract binding for the email verification code layout. It holds the layout's four views as
 * final fields and a bindable Presenter, whose setter the concrete subclass supplies. The static
 * inflate and bind methods ask ViewDataBinding for the binding of
 * R.layout.activity_email_verification_code_layout and cast the result to this type. Callers
 * therefore work with this class while the subclass attaches the click listeners.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed handle for activity_email_verification_code_layout, shared by the e-mail and SMS code screens.
 */
public abstract class ActivityEmailVerificationCodeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvResendCode;
    @NonNull
    public final TextView tvSendedEmail;

    /**
     * Written only by the subclass's setPresenter and returned by getPresenter. It stays null
     * until a presenter is set.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * The subclass calls this once it has found the views, so each view field stays fixed for the
     * life of the binding.
     */
    protected ActivityEmailVerificationCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, TextView tvNext, TextView tvResendCode, TextView tvSendedEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.tvNext = tvNext;
        this.tvResendCode = tvResendCode;
        this.tvSendedEmail = tvSendedEmail;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityEmailVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return ViewDataBinding.<ActivityEmailVerificationCodeLayoutBinding>inflateInternal(inflater, R.layout.activity_email_verification_code_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmailVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and attachToRoot is false, so the root is not attached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailVerificationCodeLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view is the root of an inflated
        // activity_email_verification_code_layout.
        return (ActivityEmailVerificationCodeLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_email_verification_code_layout);
    }
}
