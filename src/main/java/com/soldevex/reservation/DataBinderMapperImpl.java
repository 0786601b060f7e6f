package com.soldevex.reservation;

import text.Hashing;

import app.ui.binding.AvatarCardBinding;
import app.ui.binding.IconLabelBinding4;
import app.ui.binding.ListingDetailsBinding;
import app.ui.binding.ListingTabsBinding;
import app.ui.binding.RideDetailsBinding;
import app.ui.binding.TextRowBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textview.MaterialTextView;
import com.soldevex.feature.searchparking.ui.view.AirportSearchInterstitialView;

import searchparking.SearchHeaderDataBinding;
import searchparking.SearchHeaderDataBindingImpl;
import searchparking.SearchParkingDataBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for unmapped layout ids, so 0 must
   * mean the layout is not handled here.
   */
  private static final int LAYOUT_FRAGMENTSEARCHPARKING = 1;

  private static final int LAYOUT_SEARCHPARKINGHEADERWRAPPER = 2;

  /**
   * Capacity 2 matches the two entries added below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.reservation.R.layout.fragment_search_parking, LAYOUT_FRAGMENTSEARCHPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.soldevex.reservation.R.layout.search_parking_header_wrapper, LAYOUT_SEARCHPARKINGHEADERWRAPPER);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not in the lookup, and the method then falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry its layout tag on the root view, because the tag is checked
      // next.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSEARCHPARKING: {
          // The tag must match exactly, including the variant suffix; any other value throws
          // IllegalArgumentException that includes the received tag.
          if (!"layout/fragment_search_parking_0".equals(tag)) {
            throw new IllegalArgumentException(Hashing.concat(tag, "The tag for fragment_search_parking is invalid. Received: "));
          }
          // 14 slots; every index read below, from 0 to 13, must stay under this count.
          final Object[] bindings = ViewDataBinding.mapBindings(component, view, 14,
              SearchParkingDataBindingImpl.sIncludes, SearchParkingDataBindingImpl.sViewsWithIds);
          AirportSearchInterstitialView airportSearchInterstitial = (AirportSearchInterstitialView) bindings[12];
          Barrier barrier = (Barrier) bindings[11];
          Guideline guideline = (Guideline) bindings[9];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          IconLabelBinding4 iconLabel = (IconLabelBinding4) bindings[3];
          ComposeView composeView = (ComposeView) bindings[13];
          MapView mapView = (MapView) bindings[8];
          RideDetailsBinding rideDetails = (RideDetailsBinding) bindings[5];
          // Slot 2 may be null, and then avatarCard stays null instead of being bound.
          Object avatarCardView = bindings[2];
          AvatarCardBinding avatarCard = avatarCardView != null ? AvatarCardBinding.bind((View) avatarCardView) : null;
          MaterialTextView textView = (MaterialTextView) bindings[10];
          SearchHeaderDataBinding searchHeader = (SearchHeaderDataBinding) bindings[4];
          ListingTabsBinding listingTabs = (ListingTabsBinding) bindings[6];
          TextRowBinding textRow = (TextRowBinding) bindings[7];
          SearchParkingDataBindingImpl binding = new SearchParkingDataBindingImpl(component, view,
              airportSearchInterstitial, contentLayout, rootLayout, iconLabel, composeView, mapView,
              rideDetails, avatarCard, textView, searchHeader, listingTabs, textRow);
          // -1L sets every bit, so all expressions count as dirty for the first evaluation.
          binding.mDirtyFlags = -1L;
          // Clear the tags on these layout views once mapBindings has located them.
          binding.contentLayout.setTag(null);
          binding.rootLayout.setTag(null);
          // Link the included bindings to the binding that contains them.
          ViewDataBinding includedIconLabel = binding.iconLabel;
          if (includedIconLabel != null) {
            includedIconLabel.y = binding;
          }
          ViewDataBinding includedRideDetails = binding.rideDetails;
          if (includedRideDetails != null) {
            includedRideDetails.y = binding;
          }
          ViewDataBinding includedSearchHeader = binding.searchHeader;
          if (includedSearchHeader != null) {
            includedSearchHeader.y = binding;
          }
          ViewDataBinding includedListingTabs = binding.listingTabs;
          if (includedListingTabs != null) {
            includedListingTabs.y = binding;
          }
          ViewDataBinding includedTextRow = binding.textRow;
          if (includedTextRow != null) {
            includedTextRow.y = binding;
          }
          // Store the binding on its root view.
          view.setTag(2131428042, binding);
          binding.o();
          return binding;
        }
        case  LAYOUT_SEARCHPARKINGHEADERWRAPPER: {
          // The same exact-match rule applies to the header wrapper layout.
          if (!"layout/search_parking_header_wrapper_0".equals(tag)) {
            throw new IllegalArgumentException(Hashing.concat(tag, "The tag for search_parking_header_wrapper is invalid. Received: "));
          }
          // 3 slots, and indices 0 to 2 are read below.
          final Object[] bindings = ViewDataBinding.mapBindings(component, view, 3,
              SearchHeaderDataBindingImpl.sIncludes, SearchHeaderDataBindingImpl.sViewsWithIds);
          ListingDetailsBinding listingDetails = (ListingDetailsBinding) bindings[1];
          ComposeView composeView = (ComposeView) bindings[2];
          SearchHeaderDataBindingImpl binding = new SearchHeaderDataBindingImpl(component, view, listingDetails, composeView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          // Link the included binding to the binding that contains it.
          ViewDataBinding includedListingDetails = binding.listingDetails;
          if (includedListingDetails != null) {
            includedListingDetails.y = binding;
          }
          binding.x(view);
          binding.o();
          return binding;
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Checked before anything else, so views[0] below is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the null-tag check runs, and this method returns null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the entries; the reservation mapper does not list itself.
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
