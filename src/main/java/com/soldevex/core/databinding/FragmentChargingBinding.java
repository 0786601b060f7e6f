/*
 * Exposes the views of layout fragment_charging as final fields, plus one view-model variable: two
 * text views, a progress bar, three buttons and two nested bindings of included layouts. Callers
 * get an instance through the static inflate or bind methods, which pass this layout's id to the
 * ViewDataBinding base. FragmentChargingBindingImpl fills the fields by looking up each id in the
 * inflated root. Setting the view model stores it, marks the binding dirty and requests a rebind,
 * but the rebind pass only clears the dirty flags, so no view reads the model.
 */
package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_charging: the views its callers use, and the variables they set.
 * The concrete class is FragmentChargingBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentChargingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView status;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView chargingStatus;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.google.android.material.button.MaterialButton primaryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton button;

  /**
   * Made by LayoutCheckoutVehicleBinding.bind on the view with id car_details, so it wraps views
   * already in this layout rather than inflating new ones; paymentDetails is made the same way
   * from payment_details.
   */
  @NonNull
  public final com.soldevex.core.databinding.LayoutCheckoutVehicleBinding carDetails;

  @NonNull
  public final com.soldevex.core.databinding.LayoutDriverBookingDetailsPaymentBinding paymentDetails;

  /**
   * Written only by the concrete setViewModel and null until a caller sets it; getViewModel
   * returns it as stored.
   */
  @Nullable
  protected app.ui.dispatch.ChargingViewModel mViewModel;

  /**
   * The concrete class passes 0 for _localFieldCount, which matches its onFieldChange reporting no
   * observed fields.
   */
  protected FragmentChargingBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView status, androidx.appcompat.widget.AppCompatTextView chargingStatus, android.widget.ProgressBar progressBar, com.google.android.material.button.MaterialButton primaryButton, com.google.android.material.button.MaterialButton secondaryButton, com.google.android.material.button.MaterialButton button, com.soldevex.core.databinding.LayoutCheckoutVehicleBinding carDetails, com.soldevex.core.databinding.LayoutDriverBookingDetailsPaymentBinding paymentDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.status = status;
    this.chargingStatus = chargingStatus;
    this.progressBar = progressBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.button = button;
    this.carDetails = carDetails;
    this.paymentDetails = paymentDetails;
  }

  /**
   * Implemented by setting dirty bit 0x1 and requesting a rebind; since the rebind binds nothing,
   * each call only schedules a pass that clears the flags.
   */
  public abstract void setViewModel(@Nullable app.ui.dispatch.ChargingViewModel viewModel);

  @Nullable
  public app.ui.dispatch.ChargingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_charging with root and attachToRoot as given and returns
    // the binding registered for that layout id.
    return ViewDataBinding.<FragmentChargingBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_charging, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root comes back detached, and callers attach it themselves.
    return ViewDataBinding.<FragmentChargingBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_charging, null, false, component);
  }

  public static FragmentChargingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChargingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id; the cast expects the view to have
    // been inflated from fragment_charging.
    return (FragmentChargingBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_charging);
  }
}
