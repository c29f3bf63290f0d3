/*
 * Binding for the categorize_name_item layout: it holds a ConstraintLayout and a TextView, plus
 * two bindable variables, an ImportListBean item and a Presenter. The setters are abstract, so a
 * subclass decides how setting either value affects the views, while the getters only return the
 * stored fields. The factories follow the same pattern as the other bindings: default-component
 * overloads delegate to deprecated ones that call inflateInternal or bind with the layout id.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;
import com.veldevel.net.rhettch.decompress.main.model.ImportListBean;

public abstract class CategorizeNameItemBinding extends ViewDataBinding {

    public final ConstraintLayout clItemLayout;
    public final TextView tvItemTitle;

    /**
     * Protected so that implementations of setItem can store the value that getItem returns.
     */
    @Bindable
    protected ImportListBean mItem;

    @Bindable
    protected Presenter mPresenter;

    protected CategorizeNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ConstraintLayout clItemLayout, TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemLayout = clItemLayout;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * Left abstract; each subclass defines what storing the item does to the bound views.
     */
    public abstract void setItem(ImportListBean ItemData);

    public abstract void setPresenter(Presenter presenter);

    /**
     * Returns null until a setItem implementation has stored a value.
     */
    public ImportListBean getItem() {
        return mItem;
    }

    public Presenter getPresenter() {
        return mPresenter;
    }


    /**
     * Uses the default component and passes root and attachToRoot through unchanged.
     */
    public static CategorizeNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategorizeNameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // No explicit type argument is given; it is inferred from the declared return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.categorize_name_item, root, attachToRoot, component);
    }

    public static CategorizeNameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategorizeNameItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.categorize_name_item, null, false, component);
    }

    public static CategorizeNameItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategorizeNameItemBinding bind(@NonNull View view, Object component) {
        // The cast assumes the view was inflated from categorize_name_item.
        return (CategorizeNameItemBinding) bind(component, view, R.layout.categorize_name_item);
    }
}
