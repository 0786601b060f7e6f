/*
 * Holds the views of the cancel-booking form and the view model they act on, and offers the static
 * entry points that create or attach such a binding. Every inflate and bind overload ends in a
 * ViewDataBinding helper keyed by the activity_cancel_booking_form layout, and the subclass
 * constructor supplies the four views. Setting the view model through the subclass marks it dirty
 * and requests a rebind. After that rebind, a click on the cancel button sends a cancel request
 * built from the reason field's text.
 */
package com.soldevex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout activity_cancel_booking_form: the views its callers use, and its view model variable.
 * The concrete class is ActivityCancelBookingFormBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class ActivityCancelBookingFormBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout reasonInput;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText reasonText;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancelButton;

  /**
   * Null until setViewModel is called. While it is null, the subclass leaves the cancel button
   * without a click listener.
   */
  @Nullable
  protected viewmodels.CancelBookingFormViewModel mViewModel;

  protected ActivityCancelBookingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.textfield.TextInputLayout reasonInput,
      com.google.android.material.textfield.TextInputEditText reasonText, com.google.android.material.button.MaterialButton cancelButton) {
    // A local field count of zero means no observable fields are tracked, so only explicit setter
    // calls trigger rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.reasonInput = reasonInput;
    this.reasonText = reasonText;
    this.cancelButton = cancelButton;
  }

  public abstract void setViewModel(@Nullable viewmodels.CancelBookingFormViewModel viewModel);

  @Nullable
  public viewmodels.CancelBookingFormViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityCancelBookingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; the deprecated overloads below
    // take a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelBookingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelBookingFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_cancel_booking_form, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelBookingFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelBookingFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelBookingFormBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.activity_cancel_booking_form, null, false, component);
  }

  public static ActivityCancelBookingFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelBookingFormBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding that the mapper creates for this layout id, and the
    // result is cast here to the abstract type.
    return (ActivityCancelBookingFormBinding) bind(component, view, com.soldevex.jp.R.layout.activity_cancel_booking_form);
  }
}
