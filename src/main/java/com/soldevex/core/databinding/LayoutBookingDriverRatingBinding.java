/*
 * Binds the booking driver-rating layout, whose single exposed child is the CompatRatingBar with
 * id rating_bar. inflate builds the tree and bind finds the bar under the root, building the
 * object only when the bar is present.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout layout_booking_driver_rating: the views its callers use, found by id.
 */
public final class LayoutBookingDriverRatingBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.soldevex.common.ui.widget.CompatRatingBar ratingBar;

  private LayoutBookingDriverRatingBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull com.soldevex.common.ui.widget.CompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingDriverRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingDriverRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root; with attachToParent true
    // the root is then added by hand, and parent must not be null.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_booking_driver_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingDriverRatingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, rating_bar is the only id this method can ever report as missing.
    missingId: {
      id = com.soldevex.jp.R.id.rating_bar;
      // The search covers the views below rootView only, never rootView itself.
      com.soldevex.common.ui.widget.CompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutBookingDriverRatingBinding((android.widget.LinearLayout) rootView, ratingBar);
    }
    // Reached only when the rating bar is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
