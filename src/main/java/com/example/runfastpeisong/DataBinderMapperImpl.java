/*
 * Turns a layout resource id plus the tag on its root view into a typed binding object for eleven
 * item layouts, and maps those tags back to resource ids. getDataBinder first translates the
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small local index. It then checks that the
 * view's tag equals the single string expected for that layout before constructing the binding.
 * getLayoutId runs the other way, from tag string to resource id, through InnerLayoutIdLookup,
 * which must use exactly the same tag strings. convertBrIdToString names binding variable ids, and
 * collectDependencies returns the base-adapters mapper as this mapper's one dependency.
 */
package com.example.runfastpeisong;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.runfastpeisong.databinding.ItemCalendarViewBindingImpl;
import com.example.runfastpeisong.databinding.ItemCommonViewMenuPopBindingImpl;
import com.example.runfastpeisong.databinding.ItemExceptionNorBindingImpl;
import com.example.runfastpeisong.databinding.ItemInsuranceRecordBindingImpl;
import com.example.runfastpeisong.databinding.ItemLoginDeviceBindingImpl;
import com.example.runfastpeisong.databinding.ItemMainWaitOrderBindingImpl;
import com.example.runfastpeisong.databinding.ItemSearchAddress2BindingImpl;
import com.example.runfastpeisong.databinding.ItemSearchTypeMenuPopBindingImpl;
import com.example.runfastpeisong.databinding.ItemTagSingleSelectViewBindingImpl;
import com.example.runfastpeisong.databinding.ItemTagSingleSelectViewNewBindingImpl;
import com.example.runfastpeisong.databinding.ItemZhuandanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * so 0 is reserved to mean "not one of this mapper's layouts".
   */
  private static final int LAYOUT_ITEMCALENDARVIEW = 1;

  private static final int LAYOUT_ITEMCOMMONVIEWMENUPOP = 2;

  private static final int LAYOUT_ITEMEXCEPTIONNOR = 3;

  private static final int LAYOUT_ITEMINSURANCERECORD = 4;

  private static final int LAYOUT_ITEMLOGINDEVICE = 5;

  private static final int LAYOUT_ITEMMAINWAITORDER = 6;

  private static final int LAYOUT_ITEMSEARCHADDRESS2 = 7;

  private static final int LAYOUT_ITEMSEARCHTYPEMENUPOP = 8;

  private static final int LAYOUT_ITEMTAGSINGLESELECTVIEW = 9;

  private static final int LAYOUT_ITEMTAGSINGLESELECTVIEWNEW = 10;

  private static final int LAYOUT_ITEMZHUANDAN = 11;

  /**
   * Keys are R.layout ids and values are the local indices 1 to 11; the capacity of 11 equals the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Adding a layout takes four matching edits: a constant, an entry here, a case in
    // getDataBinder, and a tag entry in InnerLayoutIdLookup; leaving one out makes lookups return
    // null or 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_calendar_view, LAYOUT_ITEMCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_common_view_menu_pop, LAYOUT_ITEMCOMMONVIEWMENUPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_exception_nor, LAYOUT_ITEMEXCEPTIONNOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_insurance_record, LAYOUT_ITEMINSURANCERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_login_device, LAYOUT_ITEMLOGINDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_main_wait_order, LAYOUT_ITEMMAINWAITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_search_address_2, LAYOUT_ITEMSEARCHADDRESS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_search_type_menu_pop, LAYOUT_ITEMSEARCHTYPEMENUPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_tag_single_select_view, LAYOUT_ITEMTAGSINGLESELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_tag_single_select_view_new, LAYOUT_ITEMTAGSINGLESELECTVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.example.runfastpeisong.R.layout.item_zhuandan, LAYOUT_ITEMZHUANDAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never registered yields 0, skips the whole block and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a registered layout, a missing tag is treated as an error rather than a miss, so a
      // view inflated without its tag fails loudly here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCALENDARVIEW: {
          // The tag must equal this exact string; any other tag, for example one belonging to a
          // different layout, throws IllegalArgumentException naming this layout and the tag
          // received.
          if("layout/item_calendar_view_0".equals(tag)) {
            return new ItemCalendarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONVIEWMENUPOP: {
          if("layout/item_common_view_menu_pop_0".equals(tag)) {
            return new ItemCommonViewMenuPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_view_menu_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCEPTIONNOR: {
          if("layout/item_exception_nor_0".equals(tag)) {
            return new ItemExceptionNorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exception_nor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSURANCERECORD: {
          if("layout/item_insurance_record_0".equals(tag)) {
            return new ItemInsuranceRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_insurance_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINDEVICE: {
          if("layout/item_login_device_0".equals(tag)) {
            return new ItemLoginDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINWAITORDER: {
          if("layout/item_main_wait_order_0".equals(tag)) {
            return new ItemMainWaitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_wait_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHADDRESS2: {
          if("layout/item_search_address_2_0".equals(tag)) {
            return new ItemSearchAddress2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_address_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTYPEMENUPOP: {
          if("layout/item_search_type_menu_pop_0".equals(tag)) {
            return new ItemSearchTypeMenuPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_type_menu_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGSINGLESELECTVIEW: {
          if("layout/item_tag_single_select_view_0".equals(tag)) {
            return new ItemTagSingleSelectViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_single_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAGSINGLESELECTVIEWNEW: {
          if("layout/item_tag_single_select_view_new_0".equals(tag)) {
            return new ItemTagSingleSelectViewNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_single_select_view_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZHUANDAN: {
          if("layout/item_zhuandan_0".equals(tag)) {
            return new ItemZhuandanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zhuandan is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and it must be non-null for any registered layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a registered layout with a tagged first view falls
      // through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives a null Integer and therefore 0; for example "layout/item_zhuandan_0"
    // returns R.layout.item_zhuandan.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered, so every other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity is 3, but only one mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names: 0 is "_all" and 1 is "loginDeviceBean".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "loginDeviceBean");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are resource
   * ids. The nested class keeps this map apart from the id lookup table.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/item_calendar_view_0", com.example.runfastpeisong.R.layout.item_calendar_view);
      sKeys.put("layout/item_common_view_menu_pop_0", com.example.runfastpeisong.R.layout.item_common_view_menu_pop);
      sKeys.put("layout/item_exception_nor_0", com.example.runfastpeisong.R.layout.item_exception_nor);
      sKeys.put("layout/item_insurance_record_0", com.example.runfastpeisong.R.layout.item_insurance_record);
      sKeys.put("layout/item_login_device_0", com.example.runfastpeisong.R.layout.item_login_device);
      sKeys.put("layout/item_main_wait_order_0", com.example.runfastpeisong.R.layout.item_main_wait_order);
      sKeys.put("layout/item_search_address_2_0", com.example.runfastpeisong.R.layout.item_search_address_2);
      sKeys.put("layout/item_search_type_menu_pop_0", com.example.runfastpeisong.R.layout.item_search_type_menu_pop);
      sKeys.put("layout/item_tag_single_select_view_0", com.example.runfastpeisong.R.layout.item_tag_single_select_view);
      sKeys.put("layout/item_tag_single_select_view_new_0", com.example.runfastpeisong.R.layout.item_tag_single_select_view_new);
      sKeys.put("layout/item_zhuandan_0", com.example.runfastpeisong.R.layout.item_zhuandan);
    }
  }
}
