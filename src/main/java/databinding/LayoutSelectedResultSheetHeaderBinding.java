/*
 * Binds the selected-result header layout to thirteen child views found by id under a LinearLayout
 * root: the title, badges, rating bar and count, availability icon and text, and several
 * containers. inflate creates the tree and passes its root to bind. bind resolves the children one
 * by one in field order and throws on the first one it cannot find. Callers therefore get either a
 * fully populated binding or an exception, never a partial one.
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
 * View binding of layout layout_selected_result_sheet_header (the header of a selected search result on the listing screen): the views its callers use, found by id.
 */
public final class LayoutSelectedResultSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout containerBestPriceGuarantee;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtReservability;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTrustedAirportParking;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtNewListingBadge;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView recommendedText;

  /**
   * Rating bar of a custom widget type. bind assigns the looked-up view to a variable of this
   * type, so a view of another type under this id fails with a ClassCastException instead of
   * yielding null.
   */
  @NonNull
  public final com.soldevex.common.ui.widget.CompatRatingBar spaceAverageRating;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView spaceAverageCount;

  /**
   * Declared as a plain View, so any widget type under this id is accepted.
   */
  @NonNull
  public final android.view.View dotSeparator;

  @NonNull
  public final android.widget.LinearLayout availabilityView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgAvailability;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAvailability;

  @NonNull
  public final android.widget.LinearLayout containerTravelDuration;

  private LayoutSelectedResultSheetHeaderBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.LinearLayout containerBestPriceGuarantee,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtReservability,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtTrustedAirportParking,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtNewListingBadge,
      @NonNull androidx.appcompat.widget.AppCompatTextView recommendedText,
      @NonNull com.soldevex.common.ui.widget.CompatRatingBar spaceAverageRating,
      @NonNull androidx.appcompat.widget.AppCompatTextView spaceAverageCount,
      @NonNull android.view.View dotSeparator,
      @NonNull android.widget.LinearLayout availabilityView,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgAvailability,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtAvailability,
      @NonNull android.widget.LinearLayout containerTravelDuration) {
    this.rootView = rootView;
    this.containerBestPriceGuarantee = containerBestPriceGuarantee;
    this.txtReservability = txtReservability;
    this.txtTitle = txtTitle;
    this.txtTrustedAirportParking = txtTrustedAirportParking;
    this.txtNewListingBadge = txtNewListingBadge;
    this.recommendedText = recommendedText;
    this.spaceAverageRating = spaceAverageRating;
    this.spaceAverageCount = spaceAverageCount;
    this.dotSeparator = dotSeparator;
    this.availabilityView = availabilityView;
    this.imgAvailability = imgAvailability;
    this.txtAvailability = txtAvailability;
    this.containerTravelDuration = containerTravelDuration;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the same view that bind received, typed as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static LayoutSelectedResultSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params for the root. The root is not attached
    // until the next step, and only if attachToParent is true; in that case a null parent would
    // throw.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_selected_result_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedResultSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A break carries control past the return to the throw below, with
    // id still set to the id that was not found.
    missingId: {
      id = com.soldevex.jp.R.id.container_best_price_guarantee;
      android.widget.LinearLayout containerBestPriceGuarantee = ViewBindings.findChildViewById(rootView, id);
      if (containerBestPriceGuarantee == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_reservability;
      androidx.appcompat.widget.AppCompatTextView txtReservability = ViewBindings.findChildViewById(rootView, id);
      if (txtReservability == null) {
        break missingId;
      }
      // txt_title is also an id in the event header binding. Each bind searches only below the
      // root it is given, so the two do not collide.
      id = com.soldevex.jp.R.id.txt_title;
      androidx.appcompat.widget.AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_trusted_airport_parking;
      androidx.appcompat.widget.AppCompatTextView txtTrustedAirportParking = ViewBindings.findChildViewById(rootView, id);
      if (txtTrustedAirportParking == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_new_listing_badge;
      androidx.appcompat.widget.AppCompatTextView txtNewListingBadge = ViewBindings.findChildViewById(rootView, id);
      if (txtNewListingBadge == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.recommended_text;
      androidx.appcompat.widget.AppCompatTextView recommendedText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedText == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.space_average_rating;
      com.soldevex.common.ui.widget.CompatRatingBar spaceAverageRating = ViewBindings.findChildViewById(rootView, id);
      if (spaceAverageRating == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.space_average_count;
      androidx.appcompat.widget.AppCompatTextView spaceAverageCount = ViewBindings.findChildViewById(rootView, id);
      if (spaceAverageCount == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.dot_separator;
      android.view.View dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.availability_view;
      android.widget.LinearLayout availabilityView = ViewBindings.findChildViewById(rootView, id);
      if (availabilityView == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.img_availability;
      androidx.appcompat.widget.AppCompatImageView imgAvailability = ViewBindings.findChildViewById(rootView, id);
      if (imgAvailability == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_availability;
      androidx.appcompat.widget.AppCompatTextView txtAvailability = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailability == null) {
        break missingId;
      }
      // This is the last required child, so reaching the return below means all thirteen lookups
      // succeeded.
      id = com.soldevex.jp.R.id.container_travel_duration;
      android.widget.LinearLayout containerTravelDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerTravelDuration == null) {
        break missingId;
      }
      // The root is cast, not looked up. If the view's top element is not a LinearLayout, bind
      // fails here with a ClassCastException, and only after every child was found.
      return new LayoutSelectedResultSheetHeaderBinding((android.widget.LinearLayout) rootView, containerBestPriceGuarantee, txtReservability, txtTitle, txtTrustedAirportParking, txtNewListingBadge, recommendedText, spaceAverageRating, spaceAverageCount, dotSeparator, availabilityView, imgAvailability, txtAvailability, containerTravelDuration);
    }
    // Example: if the layout lacks txt_availability, the first eleven lookups pass and id is
    // R.id.txt_availability at the break, so the message ends with that entry's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
