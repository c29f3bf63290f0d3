/*
 * Abstract binding for the guide page. It holds the ViewPager2 and the indicator LinearLayout as
 * final fields, plus a bindable GuidePageViewModel set through the subclass's setVm. The inflate
 * and bind overloads without a component pass the default component to the deprecated overloads
 * that take one. Those overloads call inflateInternal or bind with R.layout.activity_guide_page.
 */
package com.veldevel.net.rhettch.decompress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veldevel.net.rhettch.decompress.R;
import com.veldevel.net.rhettch.decompress.guide.viewmodel.GuidePageViewModel;

/**
 * Binding of activity_guide_page: the pager of the guide pages and the row of indicator dots.
 */
public abstract class ActivityGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 guideViewPager;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * Null until setVm stores a model; getVm returns it as stored.
   */
  @Bindable
  protected GuidePageViewModel mVm;

  protected ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 guideViewPager, LinearLayout indicatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideViewPager = guideViewPager;
    this.indicatorLayout = indicatorLayout;
  }

  public abstract void setVm(@Nullable GuidePageViewModel vm);

  @Nullable
  public GuidePageViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both overloads take the
    // same path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a null component is allowed, as the parameter is @Nullable.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, through the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater, R.layout.activity_guide_page, null, false, component);
  }

  public static ActivityGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuidePageBinding)bind(component, view, R.layout.activity_guide_page);
  }
}
