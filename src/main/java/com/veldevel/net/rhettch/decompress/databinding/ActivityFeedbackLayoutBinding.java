/*
 * Abstract binding for the feedback layout. It exposes the content and phone inputs and the submit
 * text as final fields, plus a bindable Presenter whose setter the subclass implements. The static
 * inflate and bind methods return the library's binding for R.layout.activity_feedback_layout,
 * cast to this type.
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
 * Typed handle for activity_feedback_layout.
 */
public abstract class ActivityFeedbackLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvSubmit;

    /**
     * Set only through the subclass's setPresenter. getPresenter returns it, and it is null until
     * set.
     */
    @Bindable
    protected Presenter mPresenter;

    protected ActivityFeedbackLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, EditText etPhone, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Passes the default component, so callers never choose one.
        return ViewDataBinding.<ActivityFeedbackLayoutBinding>inflateInternal(inflater, R.layout.activity_feedback_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so layout params from a parent are not applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view is the root of an inflated activity_feedback_layout.
        return (ActivityFeedbackLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_feedback_layout);
    }
}
