/*
 * Holds the views of the auto-pay payment-info layout: an icon, a payment logo, the payment name
 * and details texts, an edit image, an action hint and an add image. inflate creates the tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and builds the object
 * only when all seven are present. All fields are final and set once in the constructor, so each
 * instance describes exactly one inflated tree.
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
 * View binding of layout layout_auto_pay_payment_info: the views its callers use, found by id.
 */
public final class LayoutAutoPayPaymentInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, a ConstraintLayout, exposed only through getRoot.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgPaymentLogo;

  @NonNull
  public final android.widget.TextView txtPaymentName;

  @NonNull
  public final android.widget.TextView txtPaymentDetails;

  /**
   * The edit control has type AppCompatImageView, so it is handled as an image view; no button
   * class is involved.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnEditPayment;

  @NonNull
  public final android.widget.TextView txtPaymentActionHint;

  /**
   * The add control is an AppCompatImageView as well, checked last in bind.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnAddPayment;

  private LayoutAutoPayPaymentInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull androidx.appcompat.widget.AppCompatImageView icon,
      @NonNull androidx.appcompat.widget.AppCompatImageView imgPaymentLogo,
      @NonNull android.widget.TextView txtPaymentName, @NonNull android.widget.TextView txtPaymentDetails,
      @NonNull androidx.appcompat.widget.AppCompatImageView btnEditPayment,
      @NonNull android.widget.TextView txtPaymentActionHint,
      @NonNull androidx.appcompat.widget.AppCompatImageView btnAddPayment) {
    this.rootView = rootView;
    this.icon = icon;
    this.imgPaymentLogo = imgPaymentLogo;
    this.txtPaymentName = txtPaymentName;
    this.txtPaymentDetails = txtPaymentDetails;
    this.btnEditPayment = btnEditPayment;
    this.txtPaymentActionHint = txtPaymentActionHint;
    this.btnAddPayment = btnAddPayment;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoPayPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoPayPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root and not parent;
    // attachToParent true then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_auto_pay_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoPayPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, each setting id first. For example, if txt_payment_name and btn_add_payment
    // are both missing, the break at txt_payment_name fires first and only that id is reported.
    missingId: {
      id = com.soldevex.jp.R.id.icon;
      // findChildViewById searches the views below rootView and skips rootView itself, so the
      // root's own id never matches.
      androidx.appcompat.widget.AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.img_payment_logo;
      androidx.appcompat.widget.AppCompatImageView imgPaymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentLogo == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_payment_name;
      android.widget.TextView txtPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentName == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_payment_details;
      android.widget.TextView txtPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentDetails == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.btn_edit_payment;
      androidx.appcompat.widget.AppCompatImageView btnEditPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPayment == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.txt_payment_action_hint;
      android.widget.TextView txtPaymentActionHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentActionHint == null) {
        break missingId;
      }
      id = com.soldevex.jp.R.id.btn_add_payment;
      androidx.appcompat.widget.AppCompatImageView btnAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPayment == null) {
        break missingId;
      }
      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException before the object is built.
      return new LayoutAutoPayPaymentInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, icon,
          imgPaymentLogo, txtPaymentName, txtPaymentDetails, btnEditPayment, txtPaymentActionHint, btnAddPayment);
    }
    // Only a failed lookup gets here; getResourceName gives the readable name of the missing id
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
