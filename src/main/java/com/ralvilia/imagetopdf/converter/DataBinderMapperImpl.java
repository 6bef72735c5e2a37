/*
 * Resolves which binding class to build for each of this app's twenty data-bound layouts, in both
 * directions: from a layout id plus its inflated root view, and from a root tag back to a layout
 * id. A single static table pairs each root tag string with its layout id; it is filled once when
 * the class loads and only read afterwards. getDataBinder uses that table to turn away unknown ids
 * with null, then requires the root view's tag to name the same layout before it constructs the
 * matching BindingImpl, whose own constructor maps the rest of the views. getLayoutId reads the
 * same table by tag and answers 0 when nothing matches.
 */
package com.ralvilia.imagetopdf.converter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.databinding.ActivityCompleteBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ActivityDisplaySelectedImageBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ActivityFilterBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ActivityFilterImageBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ActivityGalleryBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ActivityMainBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ActivityPaintBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.AdNativeShimmerMediumBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.BottomsheetRateBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.DialogBrightnessBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.DialogChangesBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.DialogSortBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ItemColorSelectionBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ItemFilterBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.LayputProBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ListImageBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.PagerImageBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.ProgressDialogLayoutBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.RowItemFilterBindingImpl;
import com.ralvilia.imagetopdf.converter.databinding.StopProcessBindingImpl;

import java.util.HashMap;

/**
 * The app's data-binding mapper: a layout id and the root view's "layout/<name>_0" tag give the
 * generated binding class of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The key is the tag string a layout's root view carries and the value is that layout's id; each
   * of the twenty ids appears exactly once, so a tag names one layout and an id has one tag.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();
  static {
    LAYOUT_IDS.put("layout/activity_complete_0", R.layout.activity_complete);
    LAYOUT_IDS.put("layout/activity_display_selected_image_0", R.layout.activity_display_selected_image);
    LAYOUT_IDS.put("layout/activity_filter_0", R.layout.activity_filter);
    LAYOUT_IDS.put("layout/activity_filter_image_0", R.layout.activity_filter_image);
    LAYOUT_IDS.put("layout/activity_gallery_0", R.layout.activity_gallery);
    LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_IDS.put("layout/activity_paint_0", R.layout.activity_paint);
    LAYOUT_IDS.put("layout/ad_native_shimmer_medium_0", R.layout.ad_native_shimmer_medium);
    LAYOUT_IDS.put("layout/bottomsheet_rate_0", R.layout.bottomsheet_rate);
    LAYOUT_IDS.put("layout/dialog_brightness_0", R.layout.dialog_brightness);
    LAYOUT_IDS.put("layout/dialog_changes_0", R.layout.dialog_changes);
    LAYOUT_IDS.put("layout/dialog_sort_0", R.layout.dialog_sort);
    LAYOUT_IDS.put("layout/item_color_selection_0", R.layout.item_color_selection);
    LAYOUT_IDS.put("layout/item_filter_0", R.layout.item_filter);
    LAYOUT_IDS.put("layout/layput_pro_0", R.layout.layput_pro);
    LAYOUT_IDS.put("layout/list_image_0", R.layout.list_image);
    LAYOUT_IDS.put("layout/pager_image_0", R.layout.pager_image);
    LAYOUT_IDS.put("layout/progress_dialog_layout_0", R.layout.progress_dialog_layout);
    LAYOUT_IDS.put("layout/row_item_filter_0", R.layout.row_item_filter);
    LAYOUT_IDS.put("layout/stop_process_0", R.layout.stop_process);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // containsValue scans the twenty values. An id outside the table returns null instead of
    // throwing, which tells the caller this mapper has no binding for that layout, and the view is
    // never inspected.
    if (!LAYOUT_IDS.containsValue(layoutId)) {
      return null;
    }
    Object tag = view.getTag();
    // A missing tag is an error rather than a null result because the id is already known to be
    // one of these layouts, and without a tag the view cannot be confirmed as its root.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Boxing layoutId lets equals also absorb a null from get when the tag is not a known key or
    // not a String. Example: layoutId is R.layout.dialog_sort but the tag is
    // "layout/activity_main_0"; get yields R.layout.activity_main, the ids differ, and the call
    // throws.
    if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    // Case labels must be constant expressions, so this switch compiles only while the R.layout
    // fields are constants. Every table value has a case, so any id that passed the check above is
    // built here.
    switch (layoutId) {
      case R.layout.activity_complete:
        return new ActivityCompleteBindingImpl(component, view);
      case R.layout.activity_display_selected_image:
        return new ActivityDisplaySelectedImageBindingImpl(component, view);
      case R.layout.activity_filter:
        return new ActivityFilterBindingImpl(component, view);
      case R.layout.activity_filter_image:
        return new ActivityFilterImageBindingImpl(component, view);
      case R.layout.activity_gallery:
        return new ActivityGalleryBindingImpl(component, view);
      case R.layout.activity_main:
        return new ActivityMainBindingImpl(component, view);
      case R.layout.activity_paint:
        return new ActivityPaintBindingImpl(component, view);
      case R.layout.ad_native_shimmer_medium:
        return new AdNativeShimmerMediumBindingImpl(component, view);
      case R.layout.bottomsheet_rate:
        return new BottomsheetRateBindingImpl(component, view);
      case R.layout.dialog_brightness:
        return new DialogBrightnessBindingImpl(component, view);
      case R.layout.dialog_changes:
        return new DialogChangesBindingImpl(component, view);
      case R.layout.dialog_sort:
        return new DialogSortBindingImpl(component, view);
      case R.layout.item_color_selection:
        return new ItemColorSelectionBindingImpl(component, view);
      case R.layout.item_filter:
        return new ItemFilterBindingImpl(component, view);
      case R.layout.layput_pro:
        return new LayputProBindingImpl(component, view);
      case R.layout.list_image:
        return new ListImageBindingImpl(component, view);
      case R.layout.pager_image:
        return new PagerImageBindingImpl(component, view);
      case R.layout.progress_dialog_layout:
        return new ProgressDialogLayoutBindingImpl(component, view);
      case R.layout.row_item_filter:
        return new RowItemFilterBindingImpl(component, view);
      case R.layout.stop_process:
        return new StopProcessBindingImpl(component, view);
      default:
        return null;
    }
  }

  /**
   * No layout here binds a merge root, so there is never more than one root view to bind.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the table; 0 is also the answer for every tag this
    // mapper does not know.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/pager_image_0" gives R.layout.pager_image, while "layout/pager_image_1" or
    // any other unknown key gives null here and so 0.
    Integer id = LAYOUT_IDS.get(tag);
    return id == null ? 0 : id;
  }

  /**
   * The layouts declare no variables, so the only BR id is 0, "_all".
   */
  @Override
  public String convertBrIdToString(int id) {
    return id == 0 ? "_all" : null;
  }
}
