/*
 * Binds the checkout personal-details form, whose root is a NestedScrollView, to its cards, input
 * fields, buttons and five anchor views. bind resolves plain views by id and wraps three included
 * sections, the login view, the phone input and the voucher buttons, in their own binding classes,
 * so callers reach those children through nested bindings. The constructor also makes scrollView
 * an alias of the root and gathers the anchors into a read-only list. The scroll target and the
 * anchors to scroll to therefore come from one object.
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
 * View binding of layout layout_personal_details_base: the views its callers use, found by id.
 * Personal details form of the checkout: login card, contact fields and the voucher actions, with
 * anchor points the checkout button scrolls to.
 */
public final class PersonalDetailsBaseBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.view.View anchorPoint;

  @NonNull
  public final android.widget.LinearLayout loginCardView;

  /**
   * Nested binding of the included login section, built in bind from the view found under
   * login_view.
   */
  @NonNull
  public final CheckoutLoginViewBinding loginView;

  @NonNull
  public final android.widget.LinearLayout benefitsContainer;

  @NonNull
  public final android.widget.LinearLayout checkOutCardView;

  @NonNull
  public final android.view.View anchorPointVehicle;

  @NonNull
  public final android.view.View anchorPointPayment;

  @NonNull
  public final android.view.View anchorPointEmail;

  @NonNull
  public final android.widget.LinearLayout emailInputFieldContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailError;

  @NonNull
  public final android.view.View anchorPointPhone;

  /**
   * Phone input section, held as its own binding and built from the view under input_phone.
   */
  @NonNull
  public final CheckoutPhoneInputBinding inputPhone;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton addressButton;

  @NonNull
  public final VoucherActionButtonsBinding actionButtonsSectionBinding;

  /**
   * Looked up last, so its absence is reported only after every other required view and nested
   * section has been resolved.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton checkoutButton;

  /** The scrolling root, which the anchor points are scrolled to within. */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /** The form's anchor points, in AnchorPointIndex order: top, vehicle, payment, email, phone. */
  @NonNull
  public final java.util.List<View> anchorPoints;

  /** The anchor of the field that most recently reported a form error; null until one does. */
  @Nullable
  public View anchorPointView;

  private PersonalDetailsBaseBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull android.view.View anchorPoint,
      @NonNull android.widget.LinearLayout loginCardView,
      @NonNull CheckoutLoginViewBinding loginView,
      @NonNull android.widget.LinearLayout benefitsContainer,
      @NonNull android.widget.LinearLayout checkOutCardView,
      @NonNull android.view.View anchorPointVehicle,
      @NonNull android.view.View anchorPointPayment,
      @NonNull android.view.View anchorPointEmail,
      @NonNull android.widget.LinearLayout emailInputFieldContainer,
      @NonNull androidx.appcompat.widget.AppCompatTextView emailError,
      @NonNull android.view.View anchorPointPhone,
      @NonNull CheckoutPhoneInputBinding inputPhone,
      @NonNull androidx.appcompat.widget.AppCompatButton addressButton,
      @NonNull VoucherActionButtonsBinding actionButtonsSectionBinding,
      @NonNull androidx.appcompat.widget.AppCompatButton checkoutButton) {
    this.rootView = rootView;
    this.anchorPoint = anchorPoint;
    this.loginCardView = loginCardView;
    this.loginView = loginView;
    this.benefitsContainer = benefitsContainer;
    this.checkOutCardView = checkOutCardView;
    this.anchorPointVehicle = anchorPointVehicle;
    this.anchorPointPayment = anchorPointPayment;
    this.anchorPointEmail = anchorPointEmail;
    this.emailInputFieldContainer = emailInputFieldContainer;
    this.emailError = emailError;
    this.anchorPointPhone = anchorPointPhone;
    this.inputPhone = inputPhone;
    this.addressButton = addressButton;
    this.actionButtonsSectionBinding = actionButtonsSectionBinding;
    this.checkoutButton = checkoutButton;
    // scrollView is the root itself, not a separate child, so scrolling it moves the whole form
    // that getRoot() returns.
    this.scrollView = rootView;
    // The list is fixed at construction, and add or set on it throws
    // UnsupportedOperationException. With the order shown, anchorPoints.get(3) is
    // anchorPointEmail.
    this.anchorPoints = java.util.Collections.unmodifiableList(java.util.Arrays.asList(
        anchorPoint, anchorPointVehicle, anchorPointPayment, anchorPointEmail, anchorPointPhone));
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the case with no parent: the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDetailsBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_personal_details_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDetailsBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below either yields a non-null view or breaks to the throw. id always holds the
    // id of the current lookup, so the message names exactly the view that was missing.
    missingId: {
      id = com.soldevex.jp.R.id.anchor_point;
      android.view.View anchorPoint = ViewBindings.findChildViewById(rootView, id);
      if (anchorPoint == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.login_card_view;
      android.widget.LinearLayout loginCardView = ViewBindings.findChildViewById(rootView, id);
      if (loginCardView == null) {
        break missingId;
      }

      // Included sections are first found as plain Views, then handed to their binding class,
      // whose bind builds the nested binding from that view.
      id = com.soldevex.jp.R.id.login_view;
      View loginViewView = ViewBindings.findChildViewById(rootView, id);
      if (loginViewView == null) {
        break missingId;
      }
      // This nested bind runs before the lookups that follow. If it throws, it does so before any
      // of the remaining ids below are checked.
      CheckoutLoginViewBinding loginView = CheckoutLoginViewBinding.bind(loginViewView);

      id = com.soldevex.jp.R.id.benefits_container;
      android.widget.LinearLayout benefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefitsContainer == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.check_out_card_view;
      android.widget.LinearLayout checkOutCardView = ViewBindings.findChildViewById(rootView, id);
      if (checkOutCardView == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.anchor_point_vehicle;
      android.view.View anchorPointVehicle = ViewBindings.findChildViewById(rootView, id);
      if (anchorPointVehicle == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.anchor_point_payment;
      android.view.View anchorPointPayment = ViewBindings.findChildViewById(rootView, id);
      if (anchorPointPayment == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.anchor_point_email;
      android.view.View anchorPointEmail = ViewBindings.findChildViewById(rootView, id);
      if (anchorPointEmail == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.email_input_field_container;
      android.widget.LinearLayout emailInputFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailInputFieldContainer == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.email_error;
      androidx.appcompat.widget.AppCompatTextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.anchor_point_phone;
      android.view.View anchorPointPhone = ViewBindings.findChildViewById(rootView, id);
      if (anchorPointPhone == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.input_phone;
      View inputPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneView == null) {
        break missingId;
      }
      CheckoutPhoneInputBinding inputPhone = CheckoutPhoneInputBinding.bind(inputPhoneView);

      id = com.soldevex.jp.R.id.address_button;
      androidx.appcompat.widget.AppCompatButton addressButton = ViewBindings.findChildViewById(rootView, id);
      if (addressButton == null) {
        break missingId;
      }

      // The id is action_buttons_section while the field is actionButtonsSectionBinding. The
      // lookup goes by the id; the field name only labels the result.
      id = com.soldevex.jp.R.id.action_buttons_section;
      View actionButtonsSectionBindingView = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsSectionBindingView == null) {
        break missingId;
      }
      VoucherActionButtonsBinding actionButtonsSectionBinding = VoucherActionButtonsBinding.bind(actionButtonsSectionBindingView);

      id = com.soldevex.jp.R.id.checkout_button;
      androidx.appcompat.widget.AppCompatButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      // Only the root is cast. A root that is not a NestedScrollView throws a ClassCastException
      // here, after every child lookup has passed.
      return new PersonalDetailsBaseBinding((androidx.core.widget.NestedScrollView) rootView, anchorPoint, loginCardView, loginView, benefitsContainer, checkOutCardView, anchorPointVehicle, anchorPointPayment, anchorPointEmail, emailInputFieldContainer, emailError, anchorPointPhone, inputPhone, addressButton, actionButtonsSectionBinding, checkoutButton);
    }
    // Example: with every view present except checkout_button, all fourteen earlier lookups
    // succeed and the message names checkout_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
