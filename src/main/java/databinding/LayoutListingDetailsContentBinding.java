package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout layout_listing_details_content (the scrolling content of the listing screen): the views its callers use, found by id.
 */
public final class LayoutListingDetailsContentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final LayoutCancellationInfoBinding cancellationInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReviews;

  @NonNull
  public final com.soldevex.feature.listing.ui.widget.ListingMediaGridView listingMediaGridView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnStreetview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerListingDisprutions;

  private LayoutListingDetailsContentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull LayoutCancellationInfoBinding cancellationInfo,
      @NonNull androidx.recyclerview.widget.RecyclerView rvReviews,
      @NonNull com.soldevex.feature.listing.ui.widget.ListingMediaGridView listingMediaGridView,
      @NonNull com.google.android.material.button.MaterialButton btnStreetview,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerListingDisprutions) {
    this.rootView = rootView;
    this.cancellationInfo = cancellationInfo;
    this.rvReviews = rvReviews;
    this.listingMediaGridView = listingMediaGridView;
    this.btnStreetview = btnStreetview;
    this.recyclerListingDisprutions = recyclerListingDisprutions;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_listing_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingDetailsContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.cancellation_info;
      View cancellationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationInfoView == null) {
        break missingId;
      }
      LayoutCancellationInfoBinding cancellationInfo = LayoutCancellationInfoBinding.bind(cancellationInfoView);
      id = com.soldevex.jp.R.id.rv_reviews;
      androidx.recyclerview.widget.RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.listing_media_grid_view;
      com.soldevex.feature.listing.ui.widget.ListingMediaGridView listingMediaGridView = ViewBindings.findChildViewById(rootView, id);
      if (listingMediaGridView == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.btn_streetview;
      com.google.android.material.button.MaterialButton btnStreetview = ViewBindings.findChildViewById(rootView, id);
      if (btnStreetview == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.recycler_listing_disprutions;
      androidx.recyclerview.widget.RecyclerView recyclerListingDisprutions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListingDisprutions == null) {
        break missingId;
      }
      return new LayoutListingDetailsContentBinding((android.widget.LinearLayout) rootView, cancellationInfo, rvReviews,
          listingMediaGridView, btnStreetview, recyclerListingDisprutions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
