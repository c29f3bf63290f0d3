/*
 * Declares the typed view holder for fragment_docs_layout: four image buttons, a tab strip, a
 * pager and a title view as final fields, plus one bindable Presenter whose setter a subclass
 * implements. Callers get an instance from inflate or bind, which leave inflation and lookup to
 * ViewDataBinding and DataBindingUtil. They then set the presenter so the subclass can connect it
 * to the layout.
 */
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.base_lib.base.Presenter;

/**
 * Abstract, with the concrete class chosen by the data binding library for this layout; the
 * factories below return this base type.
 */
public abstract class FragmentDocsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAddFile;

  @NonNull
  public final ImageView btnAddFolder;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TabLayout docsTabLayout;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final TextView tvTitle;

  /**
   * The only handler variable of this layout; the getter returns whatever the setter last stored,
   * or null if nothing was set.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Takes views already located in the layout; _localFieldCount is the number of observable fields
   * the subclass tracks.
   */
  protected FragmentDocsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAddFile, ImageView btnAddFolder, ImageView btnMore, ImageView btnSearch,
      TabLayout docsTabLayout, ViewPager2 homeViewPager, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFile = btnAddFile;
    this.btnAddFolder = btnAddFolder;
    this.btnMore = btnMore;
    this.btnSearch = btnSearch;
    this.docsTabLayout = docsTabLayout;
    this.homeViewPager = homeViewPager;
    this.tvTitle = tvTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentDocsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_docs_layout and returns the binding registered for it, passing
   * component on for custom binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentDocsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocsLayoutBinding>inflateInternal(inflater, R.layout.fragment_docs_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the caller must attach the returned root view.
   */
  @NonNull
  public static FragmentDocsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDocsLayoutBinding>inflateInternal(inflater, R.layout.fragment_docs_layout, null, false, component);
  }

  /**
   * The view must come from fragment_docs_layout, because the lookup and the cast below are keyed
   * on that layout id.
   */
  public static FragmentDocsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocsLayoutBinding)bind(component, view, R.layout.fragment_docs_layout);
  }
}
