/*
 * Exposes the views of layout fragment_driver_booking_details as final fields: a toolbar, a
 * swipe-refresh container, nested bindings of included layouts, text views found inside the
 * header, time and receipt includes, and some rows and a button. It also declares four variables.
 * FragmentDriverBookingDetailsBindingImpl implements their setters by storing the value, setting a
 * dirty bit and requesting a rebind. Only the booking reaches any view: a rebind pass that sees
 * its bit or the invalidate-all bit writes it into these views' text and visibility and hands it
 * to evChargers, whose own bindings run on every pass.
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
 * Data binding of layout fragment_driver_booking_details: the views its callers use, and the variables they set.
 * The concrete class is FragmentDriverBookingDetailsBindingImpl, which the data-binding mapper returns for this layout.
 */
public abstract class FragmentDriverBookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout containerBookingDetails;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;

  @NonNull
  public final com.soldevex.core.databinding.LayoutBookingDriverRatingBinding ratingBindingBase;

  @NonNull
  public final com.soldevex.core.databinding.LayoutBookingDetailsHelpBinding policyLink;

  /**
   * Bound through the base bind with layout layout_booking_details_charger_information and
   * registered as a contained binding, so it is executed together with this binding and is handed
   * the same booking.
   */
  @NonNull
  public final app.ui.binding.BookingDetailsBinding evChargers;

  @NonNull
  public final com.soldevex.core.databinding.LayoutInsuranceAppliedBinding insurance;

  @NonNull
  public final com.soldevex.core.databinding.LayoutFastTrackAppliedBinding fastTrack;

  /**
   * The roots of insurance, fastTrack and lounge are shown or hidden per booking through
   * isInsured, hasFastTrackAncillary and hasLoungeAncillary; with no booking, all three are gone.
   */
  @NonNull
  public final com.soldevex.core.databinding.LayoutLoungeAppliedBinding lounge;

  /** The booking's space: its title and address (include header). */
  @NonNull
  public final android.widget.TextView spaceTitle;

  /**
   * spaceTitle, startText and receiptTitle all use id title_text. Each is found by first looking
   * up its include container (header, time or receipt) and then searching inside it, so the same
   * id resolves to three different views.
   */
  @NonNull
  public final android.widget.TextView spaceAddress;

  /** The booking's start and end (include time). */
  @NonNull
  public final android.widget.TextView startText;

  /**
   * Null when the booking is null or has no local end date; otherwise it is the until label, a
   * space, then the end formatted with abbreviated date and time.
   */
  @NonNull
  public final android.widget.TextView endText;

  /** The booking's payments, filled by the screen. */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView paymentsList;

  /** The receipt row (include receipt): its title, and its root the screen makes clickable. */
  @NonNull
  public final View receipt;

  /**
   * Its text is set only while the row is shown. A booking with receiptId 42 makes the row visible
   * with the receipt title, while receiptId 0, a null receiptId or no booking hides the row and
   * clears this text.
   */
  @NonNull
  public final android.widget.TextView receiptTitle;

  /** The open-barrier button, shown while the booking's barriers can be opened. */
  @NonNull
  public final android.widget.Button btnOpenBarrier;

  /** The insurance banner (include insurance_banner), shown for an insurable booking. */
  @NonNull
  public final View insuranceBanner;

  /**
   * A null booking leaves every bound text null and hides the receipt, barrier, banner and
   * applied-extras views.
   */
  @Nullable
  protected com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking mBooking;

  /**
   * Stored by setExtras under dirty bit 0x2; the rebind pass tests only bits 0x1 and 0x10, so
   * changing it updates no view.
   */
  @Nullable
  protected java.lang.Object mExtras;

  /**
   * Like mExtras, this is stored under its own bit (0x4, and 0x8 for mIsHolidayExtraLoading), and
   * no binding reads it in the rebind pass.
   */
  @Nullable
  protected java.lang.String mHolidayExtraMessage;

  @Nullable
  protected java.lang.Boolean mIsHolidayExtraLoading;

  protected FragmentDriverBookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout containerBookingDetails, androidx.appcompat.widget.AppCompatTextView textView, androidx.appcompat.widget.AppCompatTextView footerText, com.soldevex.core.databinding.LayoutBookingDriverRatingBinding ratingBindingBase, com.soldevex.core.databinding.LayoutBookingDetailsHelpBinding policyLink, app.ui.binding.BookingDetailsBinding evChargers, com.soldevex.core.databinding.LayoutInsuranceAppliedBinding insurance, com.soldevex.core.databinding.LayoutFastTrackAppliedBinding fastTrack, com.soldevex.core.databinding.LayoutLoungeAppliedBinding lounge, android.widget.TextView spaceTitle, android.widget.TextView spaceAddress, android.widget.TextView startText, android.widget.TextView endText, androidx.recyclerview.widget.RecyclerView paymentsList, View receipt, android.widget.TextView receiptTitle, android.widget.Button btnOpenBarrier, View insuranceBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.containerBookingDetails = containerBookingDetails;
    this.textView = textView;
    this.footerText = footerText;
    this.ratingBindingBase = ratingBindingBase;
    this.policyLink = policyLink;
    this.evChargers = evChargers;
    this.insurance = insurance;
    this.fastTrack = fastTrack;
    this.lounge = lounge;
    this.spaceTitle = spaceTitle;
    this.spaceAddress = spaceAddress;
    this.startText = startText;
    this.endText = endText;
    this.paymentsList = paymentsList;
    this.receipt = receipt;
    this.receiptTitle = receiptTitle;
    this.btnOpenBarrier = btnOpenBarrier;
    this.insuranceBanner = insuranceBanner;
  }

  /**
   * The rebind pass tests the dirty bits against 0x11: setBooking sets 0x1 and invalidateAll sets
   * 0x10. The first pass after construction, with flags 0x10, still runs the booking block and
   * clears the views, since 0x10 & 0x11 is 0x10.
   */
  public abstract void setBooking(@Nullable com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking booking);

  @Nullable
  public com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking getBooking() {
    return mBooking;
  }

  public abstract void setExtras(@Nullable java.lang.Object extras);

  @Nullable
  public java.lang.Object getExtras() {
    return mExtras;
  }

  public abstract void setHolidayExtraMessage(@Nullable java.lang.String holidayExtraMessage);

  @Nullable
  public java.lang.String getHolidayExtraMessage() {
    return mHolidayExtraMessage;
  }

  public abstract void setIsHolidayExtraLoading(@Nullable java.lang.Boolean isHolidayExtraLoading);

  @Nullable
  public java.lang.Boolean getIsHolidayExtraLoading() {
    return mIsHolidayExtraLoading;
  }

  @NonNull
  public static FragmentDriverBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverBookingDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_driver_booking_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDriverBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverBookingDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverBookingDetailsBinding>inflateInternal(inflater, com.soldevex.jp.R.layout.fragment_driver_booking_details, null, false, component);
  }

  public static FragmentDriverBookingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverBookingDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from fragment_driver_booking_details.
    return (FragmentDriverBookingDetailsBinding) bind(component, view, com.soldevex.jp.R.layout.fragment_driver_booking_details);
  }
}
