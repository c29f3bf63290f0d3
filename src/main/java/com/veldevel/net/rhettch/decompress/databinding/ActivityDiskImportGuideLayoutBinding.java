package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;

/**
 * Typed handle for activity_disk_import_guide_layout. It has no variables, only the image and text
 * views for four steps.
 */
public abstract class ActivityDiskImportGuideLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivStepImgFour;
    @NonNull
    public final ImageView ivStepImgOne;
    @NonNull
    public final ImageView ivStepImgThree;
    @NonNull
    public final ImageView ivStepImgTwo;
    @NonNull
    public final TextView tvStepFour;
    @NonNull
    public final TextView tvStepOne;
    @NonNull
    public final TextView tvStepThree;
    @NonNull
    public final TextView tvStepTwo;

    /**
     * All eight views are passed in this fixed order. Four ImageViews and four TextViews share
     * types, so a swapped argument compiles and shows the wrong step.
     */
    protected ActivityDiskImportGuideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivStepImgFour, ImageView ivStepImgOne, ImageView ivStepImgThree, ImageView ivStepImgTwo, TextView tvStepFour, TextView tvStepOne, TextView tvStepThree, TextView tvStepTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStepImgFour = ivStepImgFour;
        this.ivStepImgOne = ivStepImgOne;
        this.ivStepImgThree = ivStepImgThree;
        this.ivStepImgTwo = ivStepImgTwo;
        this.tvStepFour = tvStepFour;
        this.tvStepOne = tvStepOne;
        this.tvStepThree = tvStepThree;
        this.tvStepTwo = tvStepTwo;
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
    public static ActivityDiskImportGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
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
    public static ActivityDiskImportGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast relies on activity_disk_import_guide_layout mapping to this binding type.
        return ViewDataBinding.<ActivityDiskImportGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_disk_import_guide_layout, parent, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view and obtains the binding.
     *
     * @param inflater      The LayoutInflater used to inflate the view.
     * @return Inflated binding.
     */
    @NonNull
    public static ActivityDiskImportGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-less overload below, but with the default component.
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
    public static ActivityDiskImportGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated without a parent, so the root is returned detached.
        return ViewDataBinding.<ActivityDiskImportGuideLayoutBinding>inflateInternal(inflater, R.layout.activity_disk_import_guide_layout, null, false, bindingComponent);
    }

    /**
     * Binds the provided view and returns the associated binding.
     *
     * @param view The view to bind.
     * @return The bound binding.
     */
    @NonNull
    public static ActivityDiskImportGuideLayoutBinding bind(@NonNull View view) {
        // Delegates with the default component.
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
    public static ActivityDiskImportGuideLayoutBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The view must be the root of activity_disk_import_guide_layout for the cast to hold.
        return (ActivityDiskImportGuideLayoutBinding)bind(bindingComponent, view, R.layout.activity_disk_import_guide_layout);
    }
}
