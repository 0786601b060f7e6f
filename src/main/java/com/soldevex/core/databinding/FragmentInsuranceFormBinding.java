/*
 * Looks up the views of layout fragment_insurance_form by id and holds them as final fields: a
 * title, name inputs, a dob container with three dob inputs, address inputs, terms and footer
 * text, and a submit button. inflate creates the layout and calls bind, which checks each id in
 * the order the fields are declared. The first id not found stops the lookups and is named in a
 * NullPointerException; the binding is built only when all are found. There are no variables and
 * no rebinding, so callers read and write these views directly.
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
 * View binding of layout fragment_insurance_form: the views its callers use, found by id.
 */
public final class FragmentInsuranceFormBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the layout's LinearLayout root.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField inputFirstName;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField inputLastName;

  /**
   * containerDob and the three dob fields are each looked up separately from rootView, so every
   * one of them must exist on its own, not just the container.
   */
  @NonNull
  public final android.widget.LinearLayout containerDob;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField dob1;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField dob2;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField dob3;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField addressLine1;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField addressLine2;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField city;

  @NonNull
  public final com.soldevex.common.ui.widget.NewInputField postcode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView termsConditions;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;

  @NonNull
  public final com.google.android.material.button.MaterialButton submitButton;

  private FragmentInsuranceFormBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatTextView title,
      @NonNull com.soldevex.common.ui.widget.NewInputField inputFirstName,
      @NonNull com.soldevex.common.ui.widget.NewInputField inputLastName,
      @NonNull android.widget.LinearLayout containerDob,
      @NonNull com.soldevex.common.ui.widget.NewInputField dob1,
      @NonNull com.soldevex.common.ui.widget.NewInputField dob2,
      @NonNull com.soldevex.common.ui.widget.NewInputField dob3,
      @NonNull com.soldevex.common.ui.widget.NewInputField addressLine1,
      @NonNull com.soldevex.common.ui.widget.NewInputField addressLine2,
      @NonNull com.soldevex.common.ui.widget.NewInputField city,
      @NonNull com.soldevex.common.ui.widget.NewInputField postcode,
      @NonNull androidx.appcompat.widget.AppCompatTextView termsConditions,
      @NonNull androidx.appcompat.widget.AppCompatTextView footerText,
      @NonNull com.google.android.material.button.MaterialButton submitButton) {
    this.rootView = rootView;
    this.title = title;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.containerDob = containerDob;
    this.dob1 = dob1;
    this.dob2 = dob2;
    this.dob3 = dob3;
    this.addressLine1 = addressLine1;
    this.addressLine2 = addressLine2;
    this.city = city;
    this.postcode = postcode;
    this.termsConditions = termsConditions;
    this.footerText = footerText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored, because LayoutInflater builds
    // layout params only from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from it while bind
    // still gets the layout's own root; addView then attaches it. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_insurance_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceFormBinding bind(@NonNull View rootView) {
    // After a break, this holds the id of the first missing view, which the error message names.
    int id;
    missingId: {
      id = com.soldevex.jp.R.id.title;
      // The assignment target fixes the type, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      androidx.appcompat.widget.AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.input_first_name;
      com.soldevex.common.ui.widget.NewInputField inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.input_last_name;
      com.soldevex.common.ui.widget.NewInputField inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.container_dob;
      android.widget.LinearLayout containerDob = ViewBindings.findChildViewById(rootView, id);
      if (containerDob == null) {
        break missingId;
      }

      // The three dob ids are checked in the order dob_1, dob_2, dob_3, so with dob_2 and dob_3
      // both missing, the error names dob_2.
      id = com.soldevex.jp.R.id.dob_1;
      com.soldevex.common.ui.widget.NewInputField dob1 = ViewBindings.findChildViewById(rootView, id);
      if (dob1 == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.dob_2;
      com.soldevex.common.ui.widget.NewInputField dob2 = ViewBindings.findChildViewById(rootView, id);
      if (dob2 == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.dob_3;
      com.soldevex.common.ui.widget.NewInputField dob3 = ViewBindings.findChildViewById(rootView, id);
      if (dob3 == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.address_line_1;
      com.soldevex.common.ui.widget.NewInputField addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
        break missingId;
      }

      // address_line_2 is required like every other field, so a layout without it fails here even
      // when address_line_1 was found.
      id = com.soldevex.jp.R.id.address_line_2;
      com.soldevex.common.ui.widget.NewInputField addressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine2 == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.city;
      com.soldevex.common.ui.widget.NewInputField city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.postcode;
      com.soldevex.common.ui.widget.NewInputField postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.terms_conditions;
      androidx.appcompat.widget.AppCompatTextView termsConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsConditions == null) {
        break missingId;
      }

      // footer_text is also an id in fragment_driver_booking_details, but this lookup searches
      // only under rootView, so it finds this layout's footer.
      id = com.soldevex.jp.R.id.footer_text;
      androidx.appcompat.widget.AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.submit_button;
      com.google.android.material.button.MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and it is reached only after all fourteen views
      // have been found.
      return new FragmentInsuranceFormBinding((android.widget.LinearLayout) rootView, title, inputFirstName, inputLastName, containerDob, dob1, dob2, dob3, addressLine1, addressLine2, city, postcode, termsConditions, footerText, submitButton);
    }
    // getResourceName returns the package:type/entry form; for example, a missing postcode makes
    // the message end in id/postcode, preceded by the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
