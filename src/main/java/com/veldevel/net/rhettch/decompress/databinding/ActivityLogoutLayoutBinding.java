/*
 * Gives typed access to the four text views of activity_logout_layout and to a presenter variable.
 * Its static factories either inflate that layout or bind a view that already exists, always
 * through the default binding component. Subclasses provide setPresenter. getPresenter only
 * returns the stored field, which is null until a presenter is set.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Typed handle for activity_logout_layout.
 */
public abstract class ActivityLogoutLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvLogoutInfor1;
    @NonNull
    public final TextView tvLogoutInfor2;
    @NonNull
    public final TextView tvLogoutTitle;

    /**
     * Marked Bindable so that notifyPropertyChanged on this property reaches registered observers.
     * Only the subclass setter writes it.
     */
    @Bindable
    protected Presenter mPresenter;

    /**
     * The subclass passes in the views it found by slot. The fields are final, so these references
     * are fixed for the life of the binding.
     */
    protected ActivityLogoutLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLogout, TextView tvLogoutInfor1, TextView tvLogoutInfor2, TextView tvLogoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogout = tvLogout;
        this.tvLogoutInfor1 = tvLogoutInfor1;
        this.tvLogoutInfor2 = tvLogoutInfor2;
        this.tvLogoutTitle = tvLogoutTitle;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The layout id tells the runtime which layout to inflate and which binding to build.
        // attachToRoot true adds the new root view to parent.
        return ViewDataBinding.<ActivityLogoutLayoutBinding>inflateInternal(inflater, R.layout.activity_logout_layout, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the caller is responsible for placing the
        // returned root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutLayoutBinding bind(@NonNull View view) {
        // The cast is needed because the runtime's bind returns the general ViewDataBinding type
        // for the given layout id.
        return (ActivityLogoutLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_logout_layout);
    }
}
