/*
 * Binds the reservation module's two layouts, fragment_search_parking and
 * search_parking_header_wrapper. A static table maps their layout ids to local ids 1 and 2.
 * getDataBinder demands a view tag, checks it against the exact tag string for that layout and
 * builds SearchParkingDataBindingImpl or SearchHeaderDataBindingImpl. The array overload only
 * enforces that the tag is present and otherwise returns null.
 */
package com.soldevex.reservation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import searchparking.SearchHeaderDataBindingImpl;
import searchparking.SearchParkingDataBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTSEARCHPARKING = 1;

  private static final int LAYOUT_SEARCHPARKINGHEADERWRAPPER = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.reservation.R.layout.fragment_search_parking, LAYOUT_FRAGMENTSEARCHPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.reservation.R.layout.search_parking_header_wrapper, LAYOUT_SEARCHPARKINGHEADERWRAPPER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not in this table, and the method returns null without
    // touching the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSEARCHPARKING: {
          // Example: a root tagged layout/fragment_search_parking_0 gets a
          // SearchParkingDataBindingImpl. Any other non-null tag, such as the header's, throws
          // IllegalArgumentException naming the tag received.
          if (!"layout/fragment_search_parking_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_search_parking is invalid. Received: " + tag);
          }
          // The views are mapped in the binding's constructor (14 slots).
          return new SearchParkingDataBindingImpl(component, view);
        }
        case  LAYOUT_SEARCHPARKINGHEADERWRAPPER: {
          if (!"layout/search_parking_header_wrapper_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for search_parking_header_wrapper is invalid. Received: " + tag);
          }
          // The views are mapped in the binding's constructor (3 slots).
          return new SearchHeaderDataBindingImpl(component, view);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Checked before the lookup so that views[0] is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; after that check, the method returns null for both
      // known layouts as well.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldevex.core.DataBinderMapperImpl());
    result.add(new com.soldevex.core.domain.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return null;
  }
}
