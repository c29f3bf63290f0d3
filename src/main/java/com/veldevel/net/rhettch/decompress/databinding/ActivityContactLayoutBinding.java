package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handle for activity_contact_layout: one image and three text views, plus a presenter
 * variable.
 */
public abstract class ActivityContactLayoutBinding extends ViewDataBinding {

    @Bindable
    protected Presenter mPresenter;
    @NonNull
    public final ImageView ivContact;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvEmailTips;
    @NonNull
    public final TextView tvEmailTitle;

    /**
     * Three TextViews share a type, so their order here must match what the subclass passes, or
     * the wrong views are exposed.
     */
    protected ActivityContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivContact, TextView tvEmail, TextView tvEmailTips, TextView tvEmailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivContact = ivContact;
        this.tvEmail = tvEmail;
        this.tvEmailTips = tvEmailTips;
        this.tvEmailTitle = tvEmailTitle;
    }

    /**
     * The implementation decides whether setting the presenter triggers a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        // Null until a presenter is set.
        return mPresenter;
    }

    /**
     * Inflates the view and obtains the binding.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @param parent        If not null, attaches the inflated view as a child of 'parent'.
     * @param attachToRoot  If false, the inflated view will not be attached to the parent even
     *                      if parent is not null. If true, parent must not be null.
     * @return Inflated binding.
     */
    @NonNull
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which may be null.
        return inflate(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains the binding.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @param parent        If not null, attaches the inflated view as a child of 'parent'.
     * @param attachToRoot  If false, the inflated view will not be attached to the parent even
     *                      if parent is not null. If true, parent must not be null.
     * @param bindingComponent The binding component to be used.
     * @return Inflated binding.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast depends on activity_contact_layout mapping to this binding type.
        return ViewDataBinding.<ActivityContactLayoutBinding>inflateInternal(inflater, R.layout.activity_contact_layout, parent, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view and obtains the binding.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @return Inflated binding.
     */
    @NonNull
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view and obtains the binding.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @param bindingComponent The binding component to be used.
     * @return Inflated binding.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ActivityContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root comes back detached.
        return ViewDataBinding.<ActivityContactLayoutBinding>inflateInternal(inflater, R.layout.activity_contact_layout, null, false, bindingComponent);
    }

    /**
     * Binds the provided view and returns the associated binding.
     *
     * @param view The view to bind.
     * @return The bound binding.
     */
    @NonNull
    public static ActivityContactLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the provided view and returns the associated binding.
     *
     * @param view The view to bind.
     * @param bindingComponent The binding component to be used.
     * @return The bound binding.
     * @deprecated Use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static ActivityContactLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Only works on a root inflated from activity_contact_layout.
        return (ActivityContactLayoutBinding)bind(bindingComponent, view, R.layout.activity_contact_layout);
    }
}
