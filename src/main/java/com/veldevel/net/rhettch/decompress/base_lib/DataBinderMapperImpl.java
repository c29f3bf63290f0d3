/*
 * Turns a layout resource id plus an inflated root view into the matching binding object for seven
 * layouts. It also answers reverse lookups from a view tag to a layout id and from a numeric id to
 * a name. A layout id is first narrowed to a local number from 1 to 7, then the view's tag is
 * checked against the one string that layout must carry before its binding is built. The tag
 * strings accepted in getDataBinder are the keys getLayoutId maps back to layout ids. All tables
 * are static, filled once during class initialization and only read afterwards.
 */
package com.veldevel.net.rhettch.decompress.base_lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldevel.net.rhettch.decompress.base_lib.databinding.ActivityBaseBindingImpl;
import com.veldevel.net.rhettch.decompress.base_lib.databinding.CustomDialogLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.base_lib.databinding.DialogBlurBaseBindingImpl;
import com.veldevel.net.rhettch.decompress.base_lib.databinding.EvaluatePopDialogLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.base_lib.databinding.FolderCreateDialogLayoutBindingImpl;
import com.veldevel.net.rhettch.decompress.base_lib.databinding.LoadingDialogBindingImpl;
import com.veldevel.net.rhettch.decompress.base_lib.databinding.UpdateVersionDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_CUSTOMDIALOGLAYOUT = 2;

  private static final int LAYOUT_DIALOGBLURBASE = 3;

  private static final int LAYOUT_EVALUATEPOPDIALOGLAYOUT = 4;

  private static final int LAYOUT_FOLDERCREATEDIALOGLAYOUT = 5;

  private static final int LAYOUT_LOADINGDIALOG = 6;

  private static final int LAYOUT_UPDATEVERSIONDIALOGLAYOUT = 7;

  /**
   * Maps each R.layout id to a local number from 1 to 7. Local numbers start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 can mean "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog_layout, LAYOUT_CUSTOMDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_blur_base, LAYOUT_DIALOGBLURBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.evaluate_pop_dialog_layout, LAYOUT_EVALUATEPOPDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_create_dialog_layout, LAYOUT_FOLDERCREATEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_dialog, LAYOUT_LOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_version_dialog_layout, LAYOUT_UPDATEVERSIONDIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.loading_dialog gives 6 and reaches the LAYOUT_LOADINGDIALOG case. A
    // layout id not in the table gives 0, skips the block and makes the method return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose root view has no tag fails
      // with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Each case accepts only the exact tag string for its layout. A view tagged for another
          // layout, or any tag that is not a String, fails the equals test and leads to
          // IllegalArgumentException.
          if("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGLAYOUT: {
          if("layout/custom_dialog_layout_0".equals(tag)) {
            return new CustomDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBLURBASE: {
          if("layout/dialog_blur_base_0".equals(tag)) {
            return new DialogBlurBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_blur_base is invalid. Received: " + tag);
        }
        case  LAYOUT_EVALUATEPOPDIALOGLAYOUT: {
          if("layout/evaluate_pop_dialog_layout_0".equals(tag)) {
            return new EvaluatePopDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for evaluate_pop_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERCREATEDIALOGLAYOUT: {
          if("layout/folder_create_dialog_layout_0".equals(tag)) {
            return new FolderCreateDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folder_create_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGDIALOG: {
          if("layout/loading_dialog_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEVERSIONDIALOGLAYOUT: {
          if("layout/update_version_dialog_layout_0".equals(tag)) {
            return new UpdateVersionDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_version_dialog_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check every path returns null, so this
      // mapper builds no binding from a view array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverses the tag checks in getDataBinder: "layout/loading_dialog_0" yields
    // R.layout.loading_dialog, and any tag outside the seven keys yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an id outside 0 to 32 gives null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list holding two new mapper instances on every call. The initial capacity
    // matches the two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the 33-entry table is built only when sKeys is first read, not when
   * DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "appChannel");
      sKeys.put(2, "appStartUpType");
      sKeys.put(3, "appStartUpTypes");
      sKeys.put(4, "cancelVIPDialogMaxTimes");
      sKeys.put(5, "cancelVIPDialogTimes");
      sKeys.put(6, "clickBuyButtonMaxTimes");
      sKeys.put(7, "clickBuyButtonTimes");
      sKeys.put(8, "deviceIMEI");
      sKeys.put(9, "deviceOAID");
      sKeys.put(10, "deviceUUID");
      sKeys.put(11, "firstShowedImport");
      sKeys.put(12, "firstStartApp");
      sKeys.put(13, "lastEvaluateDialogTime");
      sKeys.put(14, "lastPopFiveStarDate");
      sKeys.put(15, "openAppMaxTimes");
      sKeys.put(16, "openAppTimes");
      sKeys.put(17, "popFrequencyControlDays");
      sKeys.put(18, "presenter");
      sKeys.put(19, "usageAppDate");
      sKeys.put(20, "usageAppDays");
      sKeys.put(21, "usageAppMaxDays");
      sKeys.put(22, "usageFunctionMaxTimes");
      sKeys.put(23, "usageFunctionTimes");
      sKeys.put(24, "usageStrategyMaxDays");
      sKeys.put(25, "userActivationAppTime");
      sKeys.put(26, "userAddress");
      sKeys.put(27, "userAgreeProtocol");
      sKeys.put(28, "userAuthorization");
      sKeys.put(29, "userFirstOpenDate");
      sKeys.put(30, "userIsActivite");
      sKeys.put(31, "userName");
      sKeys.put(32, "userShowGuidePage");
    }
  }

  /**
   * Also built on first access. Its keys are the same seven tag strings tested in getDataBinder,
   * and its values are the matching R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/custom_dialog_layout_0", R.layout.custom_dialog_layout);
      sKeys.put("layout/dialog_blur_base_0", R.layout.dialog_blur_base);
      sKeys.put("layout/evaluate_pop_dialog_layout_0", R.layout.evaluate_pop_dialog_layout);
      sKeys.put("layout/folder_create_dialog_layout_0", R.layout.folder_create_dialog_layout);
      sKeys.put("layout/loading_dialog_0", R.layout.loading_dialog);
      sKeys.put("layout/update_version_dialog_layout_0", R.layout.update_version_dialog_layout);
    }
  }
}
