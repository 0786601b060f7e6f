/*
 * Binds a booking-payment row, rooted at a ConstraintLayout, to an icon, title and subtitle texts,
 * three plain views named as dashes and a divider, and an included dates section. bind resolves
 * them by id in field order and wraps the included section in LayoutBookingDatesBinding. It throws
 * on the first id it cannot find, so a returned binding has every field set.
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
 * View binding of layout row_driver_booking_payment: the views its callers use, found by id.
 */
public final class RowDriverBookingPaymentBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  /**
   * Nested binding of the included dates section, built from the view found under included_layout.
   */
  @NonNull
  public final databinding.LayoutBookingDatesBinding includedLayout;

  /**
   * topDash, bottomDash and dividerLine are plain Views, so any widget type under those ids is
   * accepted.
   */
  @NonNull
  public final android.view.View topDash;

  @NonNull
  public final android.view.View bottomDash;

  @NonNull
  public final android.view.View dividerLine;

  private RowDriverBookingPaymentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
      @NonNull databinding.LayoutBookingDatesBinding includedLayout,
      @NonNull android.view.View topDash,
      @NonNull android.view.View bottomDash,
      @NonNull android.view.View dividerLine) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.includedLayout = includedLayout;
    this.topDash = topDash;
    this.bottomDash = bottomDash;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDriverBookingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDriverBookingPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that parent can supply the root's layout params. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_driver_booking_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDriverBookingPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.icon;
      androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.title_text;
      androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.subtitle_text;
      androidx.appcompat.widget.AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // A missing included_layout view breaks out here, so the nested bind is called only when the
      // view exists.
      id = com.soldevex.jp.R.id.included_layout;
      View includedLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includedLayoutView == null) {
        break missingId;
      }
      // This runs before the dash and divider lookups, so if it throws, those later ids are never
      // checked.
      databinding.LayoutBookingDatesBinding includedLayout = databinding.LayoutBookingDatesBinding.bind(includedLayoutView);

      id = com.soldevex.jp.R.id.top_dash;
      android.view.View topDash = ViewBindings.findChildViewById(rootView, id);
      if (topDash == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.bottom_dash;
      android.view.View bottomDash = ViewBindings.findChildViewById(rootView, id);
      if (bottomDash == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.divider_line;
      android.view.View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and happens only after all seven lookups
      // succeed.
      return new RowDriverBookingPaymentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon, titleText, subtitleText, includedLayout, topDash, bottomDash, dividerLine);
    }
    // Example: with top_dash present but bottom_dash absent, five lookups succeed and id is
    // R.id.bottom_dash at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
