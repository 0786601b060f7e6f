/*
 * Declares the typed view fields and the view-model variable for
 * dialog_leave_driver_booking_review, and leaves the rebinding logic to its subclass. Each inflate
 * and bind overload funnels into the ViewDataBinding static helpers with this layout's id. They
 * use the default DataBindingComponent unless a component is passed. The subclass constructor
 * finds icon and ratingBar by id. Its setViewModel stores the view model in mViewModel, marks it
 * dirty and requests a rebind, while getViewModel only reads that field back.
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
 * Data binding of layout dialog_leave_driver_booking_review: the views its callers use, and the variables they set.
 * The concrete class is DialogLeaveDriverBookingReviewBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class DialogLeaveDriverBookingReviewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final com.soldevex.common.ui.widget.CompatRatingBar ratingBar;

  /**
   * Null until setViewModel is first called; setting null again is accepted and still requests a
   * rebind.
   */
  @Nullable
  protected app.places.search.BookingOverviewViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0, so no observable is registered for change callbacks.
   */
  protected DialogLeaveDriverBookingReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, com.soldevex.common.ui.widget.CompatRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.ratingBar = ratingBar;
  }

  public abstract void setViewModel(@Nullable app.places.search.BookingOverviewViewModel viewModel);

  @Nullable
  public app.places.search.BookingOverviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogLeaveDriverBookingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLeaveDriverBookingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast target is inferred from the generic argument; the instance actually returned comes
    // from the data-binding mapper for this layout id.
    return ViewDataBinding.<DialogLeaveDriverBookingReviewBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_leave_driver_booking_review, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLeaveDriverBookingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLeaveDriverBookingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLeaveDriverBookingReviewBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.dialog_leave_driver_booking_review, null, false, component);
  }

  public static DialogLeaveDriverBookingReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLeaveDriverBookingReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLeaveDriverBookingReviewBinding) bind(component, view, com.soldevex.jp.R.layout.dialog_leave_driver_booking_review);
  }
}
