/*
 * Binds fragment_auto_pay_setup into typed references to the layout's views, with the included
 * payment info layout kept as its own nested binding. The other views are a toolbar, a vehicle
 * list, an add-vehicle button and icon, an action row with its text, and done and cancel buttons.
 * inflate adds the root to the parent only on request and then calls bind. bind resolves ids in
 * field order and throws on the first missing one. The payment info include is located by id like
 * the rest, then handed to LayoutAutoPayPaymentInfoBinding.bind to bind its own children. Three
 * getters return existing fields under other names, so both access paths reach the same views.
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
 * View binding of layout fragment_auto_pay_setup: the views its callers use, found by id.
 */
public final class FragmentAutoPaySetupBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.google.android.material.button.MaterialButton addVehicleButton;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView addVehicleIcon;

  /**
   * A nested binding rather than a view; its root is the view found under the payment_info id.
   */
  @NonNull
  public final com.soldevex.core.databinding.LayoutAutoPayPaymentInfoBinding paymentInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView actionText;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnDone;

  @NonNull
  public final com.google.android.material.button.MaterialButton btnCancel;

  /**
   * Private so instances come only from bind, which passes non-null values for every argument.
   */
  private FragmentAutoPaySetupBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.appcompat.widget.Toolbar toolbar,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull com.google.android.material.button.MaterialButton addVehicleButton,
      @NonNull androidx.appcompat.widget.AppCompatImageView addVehicleIcon,
      @NonNull com.soldevex.core.databinding.LayoutAutoPayPaymentInfoBinding paymentInfo,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout actionLayout,
      @NonNull androidx.appcompat.widget.AppCompatTextView actionText,
      @NonNull com.google.android.material.button.MaterialButton btnDone,
      @NonNull com.google.android.material.button.MaterialButton btnCancel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.addVehicleButton = addVehicleButton;
    this.addVehicleIcon = addVehicleIcon;
    this.paymentInfo = paymentInfo;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.btnDone = btnDone;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /** The add-vehicle button, shown while no vehicle is listed. */
  @NonNull
  public com.google.android.material.button.MaterialButton getAddVehicle() {
    return addVehicleButton;
  }

  /** The add-vehicle text action, shown once vehicles are listed. */
  @NonNull
  public androidx.appcompat.widget.AppCompatTextView getAddVehicleText() {
    // Returns actionText rather than a separate view, so changes made through this getter and
    // through the actionText field affect the same view.
    return actionText;
  }

  /** The preferred payment field: the payment info row. */
  @NonNull
  public com.soldevex.core.databinding.LayoutAutoPayPaymentInfoBinding getFieldPreferredPayment() {
    return paymentInfo;
  }

  @NonNull
  public static FragmentAutoPaySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoPaySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the view itself, and with attachToParent true
    // it is added once below. parent must be non-null in that case.
    View root = inflater.inflate(com.soldevex.jp.R.layout.fragment_auto_pay_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoPaySetupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id. For example, if
    // add_vehicle_icon is absent, the toolbar, list and add button pass, payment_info onward is
    // not tried, and the error names add_vehicle_icon.
    missingId: {
      id = com.soldevex.jp.R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.add_vehicle_button;
      com.google.android.material.button.MaterialButton addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.add_vehicle_icon;
      androidx.appcompat.widget.AppCompatImageView addVehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleIcon == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.payment_info;
      // A missing include root breaks like any other view; the nested bind runs only after it is
      // found.
      View paymentInfoView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }
      // Outside the null-check chain, so anything this call throws passes straight out of bind
      // instead of producing the missing-id message built below.
      com.soldevex.core.databinding.LayoutAutoPayPaymentInfoBinding paymentInfo = com.soldevex.core.databinding.LayoutAutoPayPaymentInfoBinding.bind(paymentInfoView);

      id = com.soldevex.jp.R.id.action_layout;
      androidx.constraintlayout.widget.ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.action_text;
      androidx.appcompat.widget.AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.btn_done;
      com.google.android.material.button.MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = com.soldevex.jp.R.id.btn_cancel;
      com.google.android.material.button.MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only when all nine lookups and the nested bind succeeded.
      return new FragmentAutoPaySetupBinding((android.widget.LinearLayout) rootView, toolbar, recyclerView, addVehicleButton, addVehicleIcon, paymentInfo, actionLayout, actionText, btnDone, btnCancel);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // and that exception replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
