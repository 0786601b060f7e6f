package com.soldevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_ev_space_detail: the views its callers use, and the variables they set.
 * The concrete class is FragmentEvSpaceDetailBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentEvSpaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView addressText;

  @NonNull
  public final com.google.android.material.button.MaterialButton secondaryButton;

  /** Opens the booking's charging screen. */
  @NonNull
  public final com.google.android.material.button.MaterialButton chargingButton;

  @Nullable
  protected app.ui.dispatch.DriverBookingDetailsViewModel mViewModel;

  protected FragmentEvSpaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView addressText, com.google.android.material.button.MaterialButton secondaryButton, com.google.android.material.button.MaterialButton chargingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.secondaryButton = secondaryButton;
    this.chargingButton = chargingButton;
  }

  public abstract void setViewModel(@Nullable app.ui.dispatch.DriverBookingDetailsViewModel viewModel);

  @Nullable
  public app.ui.dispatch.DriverBookingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEvSpaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvSpaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvSpaceDetailBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_ev_space_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvSpaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvSpaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvSpaceDetailBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_ev_space_detail, null, false, component);
  }

  public static FragmentEvSpaceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEvSpaceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEvSpaceDetailBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_ev_space_detail);
  }
}
