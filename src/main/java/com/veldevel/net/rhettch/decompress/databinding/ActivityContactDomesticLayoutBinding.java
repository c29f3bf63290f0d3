package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed handle for activity_contact_domestic_layout. The view fields are fixed at construction,
 * and the presenter is the only variable.
 */
public abstract class ActivityContactDomesticLayoutBinding extends ViewDataBinding {

    @Bindable
    protected Presenter mPresenter;
    @NonNull
    public final ImageView ivBackBtn;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivServiceQr;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQrTips;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvServiceTime;
    @NonNull
    public final TextView tvServiceTimeIntro;
    @NonNull
    public final TextView tvServiceTimeTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ConstraintLayout viewBg;

    /**
     * Views are taken in this parameter order. Nine of them share ImageView or TextView types, so
     * passing them in the wrong order compiles and binds the wrong views.
     */
    protected ActivityContactDomesticLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackBtn, ImageView ivHeader, ImageView ivServiceQr, TextView tvName, TextView tvQrTips, TextView tvSave, TextView tvServiceTime, TextView tvServiceTimeIntro, TextView tvServiceTimeTitle, TextView tvTitle, ConstraintLayout viewBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackBtn = ivBackBtn;
        this.ivHeader = ivHeader;
        this.ivServiceQr = ivServiceQr;
        this.tvName = tvName;
        this.tvQrTips = tvQrTips;
        this.tvSave = tvSave;
        this.tvServiceTime = tvServiceTime;
        this.tvServiceTimeIntro = tvServiceTimeIntro;
        this.tvServiceTimeTitle = tvServiceTimeTitle;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    /**
     * The subclass decides whether setting the presenter also requests a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        // Stays null until setPresenter is called with a non-null value.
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
    public static ActivityContactDomesticLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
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
    public static ActivityContactDomesticLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast assumes the binding built for this layout id is of this type.
        return ViewDataBinding.<ActivityContactDomesticLayoutBinding>inflateInternal(inflater, R.layout.activity_contact_domestic_layout, parent, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view and obtains the binding.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @return Inflated binding.
     */
    @NonNull
    public static ActivityContactDomesticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityContactDomesticLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root is returned detached and must be attached by the caller,
        // for example through setContentView.
        return ViewDataBinding.<ActivityContactDomesticLayoutBinding>inflateInternal(inflater, R.layout.activity_contact_domestic_layout, null, false, bindingComponent);
    }

    /**
     * Binds the provided view and returns the associated binding.
     *
     * @param view The view to bind.
     * @return The bound binding.
     */
    @NonNull
    public static ActivityContactDomesticLayoutBinding bind(@NonNull View view) {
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
    public static ActivityContactDomesticLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root inflated from activity_contact_domestic_layout, or the binding
        // found will not be of this type.
        return (ActivityContactDomesticLayoutBinding)bind(bindingComponent, view, R.layout.activity_contact_domestic_layout);
    }
}
