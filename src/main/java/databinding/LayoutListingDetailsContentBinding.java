/*
 * Binds the scrolling content of the listing screen. inflate builds the layout, and bind resolves
 * eighteen children of the LinearLayout root by id, in constructor order, stopping at the first
 * one it cannot find. Three of them (cancellation info, price section, best price guarantee) are
 * included layouts wrapped in their own bindings, so their inner views are reached through those
 * objects. The rest are five RecyclerViews, containers, text views, two buttons and a
 * ListingMediaGridView; the binding stores references to them and sets nothing on them.
 */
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
  /**
   * Private root, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Binding of the included view with id cancellation_info, built by
   * LayoutCancellationInfoBinding.bind; its container and text are reached through it.
   */
  @NonNull
  public final LayoutCancellationInfoBinding cancellationInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReviews;

  /**
   * The lookup result is assigned to this widget type, so the view with this id must be a
   * ListingMediaGridView or bind throws ClassCastException.
   */
  @NonNull
  public final com.soldevex.feature.listing.ui.widget.ListingMediaGridView listingMediaGridView;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnStreetview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerListingDisprutions;

  @NonNull
  public final android.widget.LinearLayout containerListingAlerts;

  @NonNull
  public final android.widget.LinearLayout containerNonReservableMessage;

  @NonNull
  public final android.widget.LinearLayout containerCongestionZone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView containerListingDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView listingUnavailableDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSeasonTicketLabel;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnSeasonTicket;

  /**
   * Binding of the included price section; its cancellation icon and text are found by
   * LayoutListingPriceSectionBinding.bind.
   */
  @NonNull
  public final LayoutListingPriceSectionBinding priceSection;

  /**
   * A root-only binding, so none of the included banner's inner views are looked up.
   */
  @NonNull
  public final LayoutListingBestPriceGuaranteeBinding bestPriceGuarantee;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerListingFeatures;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView infoRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerListingWeldaLor;

  /**
   * Only bind calls this, after every argument passed its null check.
   */
  private LayoutListingDetailsContentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull LayoutCancellationInfoBinding cancellationInfo,
      @NonNull androidx.recyclerview.widget.RecyclerView rvReviews,
      @NonNull com.soldevex.feature.listing.ui.widget.ListingMediaGridView listingMediaGridView,
      @NonNull com.google.android.material.button.MaterialButton btnStreetview,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerListingDisprutions,
      @NonNull android.widget.LinearLayout containerListingAlerts,
      @NonNull android.widget.LinearLayout containerNonReservableMessage,
      @NonNull android.widget.LinearLayout containerCongestionZone,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelOne,
      @NonNull androidx.appcompat.widget.AppCompatTextView containerListingDescription,
      @NonNull androidx.appcompat.widget.AppCompatTextView listingUnavailableDescription,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtSeasonTicketLabel,
      @NonNull com.google.android.material.button.MaterialButton btnSeasonTicket,
      @NonNull LayoutListingPriceSectionBinding priceSection,
      @NonNull LayoutListingBestPriceGuaranteeBinding bestPriceGuarantee,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerListingFeatures,
      @NonNull androidx.recyclerview.widget.RecyclerView infoRecycler,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerListingWeldaLor) {
    this.rootView = rootView;
    this.cancellationInfo = cancellationInfo;
    this.rvReviews = rvReviews;
    this.listingMediaGridView = listingMediaGridView;
    this.btnStreetview = btnStreetview;
    this.recyclerListingDisprutions = recyclerListingDisprutions;
    this.containerListingAlerts = containerListingAlerts;
    this.containerNonReservableMessage = containerNonReservableMessage;
    this.containerCongestionZone = containerCongestionZone;
    this.labelOne = labelOne;
    this.containerListingDescription = containerListingDescription;
    this.listingUnavailableDescription = listingUnavailableDescription;
    this.txtSeasonTicketLabel = txtSeasonTicketLabel;
    this.btnSeasonTicket = btnSeasonTicket;
    this.priceSection = priceSection;
    this.bestPriceGuarantee = bestPriceGuarantee;
    this.recyclerListingFeatures = recyclerListingFeatures;
    this.infoRecycler = infoRecycler;
    this.recyclerListingWeldaLor = recyclerListingWeldaLor;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListingDetailsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_listing_details_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListingDetailsContentBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Only the first missing id
    // in lookup order is reported, and the later ones are never checked: with both btn_streetview
    // and info_recycler absent, the error names btn_streetview.
    missingId: {
      id = com.soldevex.jp.R.id.cancellation_info;
      View cancellationInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cancellationInfoView == null) {
        break missingId;
      }
      // The included layout is bound right after its view is found, so a failure inside
      // LayoutCancellationInfoBinding.bind surfaces before any later id is checked, and it is not
      // caught here.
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
      id = com.soldevex.jp.R.id.container_listing_alerts;
      android.widget.LinearLayout containerListingAlerts = ViewBindings.findChildViewById(rootView, id);
      if (containerListingAlerts == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.container_non_reservable_message;
      android.widget.LinearLayout containerNonReservableMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerNonReservableMessage == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.container_congestion_zone;
      android.widget.LinearLayout containerCongestionZone = ViewBindings.findChildViewById(rootView, id);
      if (containerCongestionZone == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.label_one;
      androidx.appcompat.widget.AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.container_listing_description;
      androidx.appcompat.widget.AppCompatTextView containerListingDescription = ViewBindings.findChildViewById(rootView, id);
      if (containerListingDescription == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.listing_unavailable_description;
      androidx.appcompat.widget.AppCompatTextView listingUnavailableDescription = ViewBindings.findChildViewById(rootView, id);
      if (listingUnavailableDescription == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_season_ticket_label;
      androidx.appcompat.widget.AppCompatTextView txtSeasonTicketLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSeasonTicketLabel == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.btn_season_ticket;
      com.google.android.material.button.MaterialButton btnSeasonTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnSeasonTicket == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.price_section;
      View priceSectionView = ViewBindings.findChildViewById(rootView, id);
      if (priceSectionView == null) {
        break missingId;
      }
      // The price section follows the same pattern: its own bind resolves the cancellation icon
      // and text, and anything it throws propagates uncaught.
      LayoutListingPriceSectionBinding priceSection = LayoutListingPriceSectionBinding.bind(priceSectionView);
      id = com.soldevex.jp.R.id.best_price_guarantee;
      View bestPriceGuaranteeView = ViewBindings.findChildViewById(rootView, id);
      if (bestPriceGuaranteeView == null) {
        break missingId;
      }
      // This nested bind only null-checks the view and casts it to LinearLayout, so the included
      // banner must have a LinearLayout root.
      LayoutListingBestPriceGuaranteeBinding bestPriceGuarantee = LayoutListingBestPriceGuaranteeBinding.bind(bestPriceGuaranteeView);
      id = com.soldevex.jp.R.id.recycler_listing_features;
      androidx.recyclerview.widget.RecyclerView recyclerListingFeatures = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListingFeatures == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.info_recycler;
      androidx.recyclerview.widget.RecyclerView infoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (infoRecycler == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.recycler_listing_welda_lor;
      androidx.recyclerview.widget.RecyclerView recyclerListingWeldaLor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerListingWeldaLor == null) {
        break missingId;
      }
      // The arguments follow the field order, and the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutListingDetailsContentBinding((android.widget.LinearLayout) rootView, cancellationInfo, rvReviews, listingMediaGridView, btnStreetview, recyclerListingDisprutions, containerListingAlerts, containerNonReservableMessage, containerCongestionZone, labelOne, containerListingDescription, listingUnavailableDescription, txtSeasonTicketLabel, btnSeasonTicket, priceSection, bestPriceGuarantee, recyclerListingFeatures, infoRecycler, recyclerListingWeldaLor);
    }
    // This is reached only by break; getResourceName turns the numeric id into its resource name
    // for the message, throwing Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
