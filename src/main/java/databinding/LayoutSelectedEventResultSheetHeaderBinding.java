/*
 * Wraps an inflated event-result sheet header in one object that holds its title, address, rating
 * container, rating and rating-count views. inflate builds the view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and stops at the first one that
 * is absent, so a returned binding never has a null field.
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
 * View binding of layout layout_selected_event_result_sheet_header (the header of a selected event parking result on the listing screen): the views its callers use, found by id.
 */
public final class LayoutSelectedEventResultSheetHeaderBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAddress;

  @NonNull
  public final android.widget.LinearLayout eventParkingRatingContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRating;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtRatingCount;

  private LayoutSelectedEventResultSheetHeaderBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtTitle,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtAddress,
      @NonNull android.widget.LinearLayout eventParkingRatingContainer,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtRating,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtRatingCount) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtAddress = txtAddress;
    this.eventParkingRatingContainer = eventParkingRatingContainer;
    this.txtRating = txtRating;
    this.txtRatingCount = txtRatingCount;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedEventResultSheetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. The add happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_selected_event_result_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedEventResultSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each lookup jump straight to the error path, and id still holds the
    // id that failed, so the message names the first missing view. For example, if txt_title is
    // found but txt_address is not, id is R.id.txt_address when the break runs.
    missingId: {
      id = com.soldevex.jp.R.id.txt_title;
      androidx.appcompat.widget.AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_address;
      androidx.appcompat.widget.AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.event_parking_rating_container;
      android.widget.LinearLayout eventParkingRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventParkingRatingContainer == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_rating;
      androidx.appcompat.widget.AppCompatTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_rating_count;
      androidx.appcompat.widget.AppCompatTextView txtRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingCount == null) {
        break missingId;
      }
      return new LayoutSelectedEventResultSheetHeaderBinding((android.widget.LinearLayout) rootView, txtTitle, txtAddress, eventParkingRatingContainer, txtRating, txtRatingCount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
