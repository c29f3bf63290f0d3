/*
 * Gives typed access to the main screen's fragment container and bottom navigation, and holds a
 * view-model variable. The static inflate and bind overloads without a component argument delegate
 * to the deprecated overloads, passing the default binding component. Those deprecated overloads
 * then call into the binding runtime with R.layout.activity_main. Subclasses provide setVm; getVm
 * returns the stored field, which is null until set.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.main.viewmodel.MainViewModel;

/**
 * Binding of activity_main: the fragment container and the bottom navigation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The container that holds the screen's fragments, taken from the layout.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final BottomNavigationView navMain;

  /**
   * Bindable so property-change notifications can name it. Only the subclass setter writes it.
   */
  @Bindable
  protected MainViewModel mVm;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, BottomNavigationView navMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.navMain = navMain;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the result is the same as the four-argument call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_main and, when attachToRoot is true, adds the new root view to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component. That overload inflates
    // with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, and the caller must add it to a
    // parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the runtime's bind returns the general binding type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
