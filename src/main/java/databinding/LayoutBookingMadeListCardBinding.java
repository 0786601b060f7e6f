/*
 * Binds the booking list card layout to typed fields: inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and fails on the first
 * one it cannot find. The included booking dates view is wrapped in its own binding instead of
 * being kept as a plain view. The object only stores the references it was given and never
 * searches the tree again.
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
 * View binding of layout layout_booking_made_list_card: the views its callers use, found by id.
 */
public final class LayoutBookingMadeListCardBinding implements ViewBinding {
  /**
   * Private root of the inflated card, exposed through getRoot with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind wraps the child with id booking_dates, so the views inside
   * that included layout are reached through this object's own fields.
   */
  @NonNull
  public final databinding.LayoutBookingDatesBinding bookingDates;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconFour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelOne;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelTwo;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelThree;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelFour;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelFive;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutBookingMadeListCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull databinding.LayoutBookingDatesBinding bookingDates,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconOne,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconTwo,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconThree,
      @NonNull androidx.appcompat.widget.AppCompatImageView iconFour,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelOne,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelTwo,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelThree,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelFour,
      @NonNull androidx.appcompat.widget.AppCompatTextView labelFive,
      @NonNull com.google.android.material.button.MaterialButton actionButton) {
    this.rootView = rootView;
    this.bookingDates = bookingDates;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and no container builds layout params for it.
   */
  @NonNull
  public static LayoutBookingMadeListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingMadeListCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the parent generate matching layout params for the
    // root, and addView attaches it afterwards. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_booking_made_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingMadeListCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and any break skips the return, so the code after this block runs
    // only when a view was not found. Lookups stop at the first miss: if icon_three and label_one
    // are both absent, only icon_three is reported.
    missingId: {
      id = com.soldevex.jp.R.id.booking_dates;
      View bookingDatesView = ViewBindings.findChildViewById(rootView, id);
      if (bookingDatesView == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind, and anything that call throws is not
      // caught here and leaves this method.
      databinding.LayoutBookingDatesBinding bookingDates = databinding.LayoutBookingDatesBinding.bind(bookingDatesView);

      id = com.soldevex.jp.R.id.icon_one;
      androidx.appcompat.widget.AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.icon_two;
      androidx.appcompat.widget.AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.icon_three;
      androidx.appcompat.widget.AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.icon_four;
      androidx.appcompat.widget.AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_one;
      androidx.appcompat.widget.AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_two;
      androidx.appcompat.widget.AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_three;
      androidx.appcompat.widget.AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_four;
      androidx.appcompat.widget.AppCompatTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.label_five;
      androidx.appcompat.widget.AppCompatTextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.action_button;
      com.google.android.material.button.MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout, or this cast throws
      // ClassCastException instead of the missing-id error.
      return new LayoutBookingMadeListCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bookingDates, iconOne, iconTwo, iconThree, iconFour, labelOne, labelTwo, labelThree, labelFour, labelFive, actionButton);
    }
    // getResourceName turns the numeric id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
