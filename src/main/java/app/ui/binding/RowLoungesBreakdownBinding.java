/*
 * Binds one breakdown row of the lounges layout: a ConstraintLayout root holding two plain views,
 * five text views and two image views. inflate builds the row from its own resource and calls
 * bind. bind checks the nine children in a fixed order, and it either returns a binding with every
 * field set or throws an exception naming the first absent id. The ids and their order are the
 * same as in RowFastTrackBreakdownBinding. Only the layout resource differs, and the two classes
 * do not share a type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout row_lounges_breakdown: the views its callers use, found by id.
 */
public final class RowLoungesBreakdownBinding implements ViewBinding {
  /**
   * The row's outer ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Found under id divider.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView breakdownLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView breakdownValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtFrom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtPerPerson;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView additionalBlurb;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView checkoutInfoIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView checkoutToggle;

  /**
   * Found under id divider_2. It is the last child bind checks.
   */
  @NonNull
  public final android.view.View divider2;

  /**
   * Private, so every instance comes from bind with all ten views found.
   */
  private RowLoungesBreakdownBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.view.View divider,
      @NonNull androidx.appcompat.widget.AppCompatTextView breakdownLabel,
      @NonNull androidx.appcompat.widget.AppCompatTextView breakdownValue,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtFrom,
      @NonNull androidx.appcompat.widget.AppCompatTextView txtPerPerson,
      @NonNull androidx.appcompat.widget.AppCompatTextView additionalBlurb,
      @NonNull androidx.appcompat.widget.AppCompatImageView checkoutInfoIcon,
      @NonNull androidx.appcompat.widget.AppCompatImageView checkoutToggle,
      @NonNull android.view.View divider2) {
    this.rootView = rootView;
    this.divider = divider;
    this.breakdownLabel = breakdownLabel;
    this.breakdownValue = breakdownValue;
    this.txtFrom = txtFrom;
    this.txtPerPerson = txtPerPerson;
    this.additionalBlurb = additionalBlurb;
    this.checkoutInfoIcon = checkoutInfoIcon;
    this.checkoutToggle = checkoutToggle;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLoungesBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLoungesBreakdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attach as true to the inflater would return the parent instead of the row root. The
    // parent is therefore used only for layout params, and attaching happens on the next lines.
    View root = inflater.inflate(com.soldevex.jp.R.layout.row_lounges_breakdown, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLoungesBreakdownBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all nine lookups one shared exit. id always holds the id being
    // searched, so a break carries it to the error path below.
    missingId: {
      id = com.soldevex.jp.R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.breakdown_label;
      androidx.appcompat.widget.AppCompatTextView breakdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (breakdownLabel == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.breakdown_value;
      androidx.appcompat.widget.AppCompatTextView breakdownValue = ViewBindings.findChildViewById(rootView, id);
      if (breakdownValue == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.txt_from;
      androidx.appcompat.widget.AppCompatTextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.txt_per_person;
      androidx.appcompat.widget.AppCompatTextView txtPerPerson = ViewBindings.findChildViewById(rootView, id);
      if (txtPerPerson == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.additional_blurb;
      androidx.appcompat.widget.AppCompatTextView additionalBlurb = ViewBindings.findChildViewById(rootView, id);
      if (additionalBlurb == null) {
        break missingId;
      }

      // The image lookups come after the five text views, so when several views are absent the
      // error names the earliest one in this order.
      id = com.soldevex.jp.R.id.checkout_info_icon;
      androidx.appcompat.widget.AppCompatImageView checkoutInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutInfoIcon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.checkout_toggle;
      androidx.appcompat.widget.AppCompatImageView checkoutToggle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutToggle == null) {
        break missingId;
      }

      // Reached only when the eight earlier views were found. For example, a layout that lacks
      // only divider_2 fails here, and the error names divider_2.
      id = com.soldevex.jp.R.id.divider_2;
      android.view.View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // All arguments are non-null at this point. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new RowLoungesBreakdownBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, divider, breakdownLabel, breakdownValue, txtFrom, txtPerPerson, additionalBlurb, checkoutInfoIcon, checkoutToggle, divider2);
    }
    // Turns the failing id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
