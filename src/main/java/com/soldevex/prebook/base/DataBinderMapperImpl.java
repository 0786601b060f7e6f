/*
 * Lists four mappers as dependencies, including the reservation mapper, while its own layout
 * lookup stays empty. Every get on the empty table returns 0, so both getDataBinder overloads
 * return null without throwing, and getLayoutId and convertBrIdToString return 0 and null.
 */
package com.soldevex.prebook.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.soldevex.core.DataBinderMapperImpl());
    result.add(new com.soldevex.core.domain.DataBinderMapperImpl());
    // This entry is how the reservation mapper's two layouts are linked in; the app module's
    // mapper lists this one, not the reservation mapper directly.
    result.add(new com.soldevex.reservation.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // As in core.domain, the length test keeps views[0] from being read out of an empty array.
    if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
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
