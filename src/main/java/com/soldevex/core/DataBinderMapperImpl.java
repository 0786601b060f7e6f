package com.soldevex.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper of the core module (the bindings in com.soldevex.core.databinding), which the other mappers
 * collect.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to local id (0, the SparseIntArray default, means not bound here). The layouts here
   * carry no binding tags, so the lookup keys on the layout id alone and the root tag is not
   * checked.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.dialog_before_you_pay, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.dialog_leave_driver_booking_review, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.dialog_navigation_check_vehicle, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.dialog_select_payment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.dialog_select_vehicle, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_charging, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_ev_space_detail, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_login, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_autocomplete_drive_up, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_autocomplete_drive_up_search, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_autocomplete_location, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_autocomplete_search_result, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.row_listing_media, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_add_promo, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_driver_booking_details, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.fragment_insurance_breakdown, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.list_item_ev_card, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.jp.R.layout.item_update_ev_payment_method, 18);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case 1:
        return new app.ui.binding.DriveUpOptionsBinding(component, view);
      case 2:
        return new com.soldevex.core.databinding.DialogLeaveDriverBookingReviewBindingImpl(component, view);
      case 3:
        return new com.soldevex.core.databinding.DialogNavigationCheckVehicleBindingImpl(component, view);
      case 4:
        return new app.ui.binding.AppBarRecyclerBinding(component, view);
      case 5:
        return new app.ui.binding.ToolbarListBindingImpl(component, view);
      case 6:
        return new com.soldevex.core.databinding.FragmentChargingBindingImpl(component, view);
      case 7:
        return new app.ui.binding.EvBookingBinding(component, view);
      case 8:
        return new app.ui.binding.ResetPasswordFormBinding(component, view);
      case 9:
        return new com.soldevex.core.databinding.RowAutocompleteDriveUpBindingImpl(component, view);
      case 10:
        return new com.soldevex.core.databinding.RowAutocompleteDriveUpSearchBindingImpl(component, view);
      case 11:
        return new com.soldevex.core.databinding.RowAutocompleteLocationBindingImpl(component, view);
      case 12:
        return new com.soldevex.core.databinding.RowAutocompleteSearchResultBindingImpl(component, view);
      case 13:
        return new com.soldevex.core.databinding.RowListingMediaBindingImpl(component, view);
      case 14:
        return new com.soldevex.core.databinding.FragmentAddPromoBindingImpl(component, view);
      case 15:
        return new com.soldevex.core.databinding.FragmentDriverBookingDetailsBindingImpl(component, view);
      case 16:
        return new app.ui.binding.PaymentSummaryBinding(component, view);
      case 17:
        return new app.ui.binding.FiveViewBinding(component, view);
      case 18:
        return new app.ui.binding.SingleLayoutSimpleBinding(component, view);
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
