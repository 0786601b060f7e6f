/*
 * Binds the booking-details help layout, which exposes no child views: inflate creates the tree
 * and bind only wraps its root in the binding.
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
 * View binding of layout layout_booking_details_help: the views its callers use, found by id.
 */
public final class LayoutBookingDetailsHelpBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;


  private LayoutBookingDetailsHelpBinding(@NonNull android.widget.LinearLayout rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookingDetailsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookingDetailsHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root; attachToParent true
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(com.soldevex.jp.R.layout.layout_booking_details_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookingDetailsHelpBinding bind(@NonNull View rootView) {
    {
      // No ids are looked up, so the missing-view exception can never occur here; bind fails only
      // if the root is not a LinearLayout, through a ClassCastException.
      return new LayoutBookingDetailsHelpBinding((android.widget.LinearLayout) rootView);
    }
  }
}
