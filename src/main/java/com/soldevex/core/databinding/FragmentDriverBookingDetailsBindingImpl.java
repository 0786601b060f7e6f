package com.soldevex.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete FragmentDriverBookingDetailsBinding for layout fragment_driver_booking_details. The layouts here carry no binding tags, so the views are found
 * by id in the inflated layout. The booking is bound into its space, times and receipt rows; the other variables are stored
 * (the tree shows no expressions that they bind).
 */
public class FragmentDriverBookingDetailsBindingImpl extends FragmentDriverBookingDetailsBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentDriverBookingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.Toolbar) root.findViewById(com.soldevex.jp.R.id.toolbar),
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(com.soldevex.jp.R.id.container_booking_details),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.text_view),
        (androidx.appcompat.widget.AppCompatTextView) root.findViewById(com.soldevex.jp.R.id.footer_text),
        com.soldevex.core.databinding.LayoutBookingDriverRatingBinding.bind(root.findViewById(com.soldevex.jp.R.id.rating_binding_base)),
        com.soldevex.core.databinding.LayoutBookingDetailsHelpBinding.bind(root.findViewById(com.soldevex.jp.R.id.policy_link)),
        ((app.ui.binding.BookingDetailsBinding) bind(bindingComponent, root.findViewById(com.soldevex.jp.R.id.ev_chargers), com.soldevex.jp.R.layout.layout_booking_details_charger_information)),
        com.soldevex.core.databinding.LayoutInsuranceAppliedBinding.bind(root.findViewById(com.soldevex.jp.R.id.insurance)),
        com.soldevex.core.databinding.LayoutFastTrackAppliedBinding.bind(root.findViewById(com.soldevex.jp.R.id.fast_track)),
        com.soldevex.core.databinding.LayoutLoungeAppliedBinding.bind(root.findViewById(com.soldevex.jp.R.id.lounge)),
        (android.widget.TextView) root.findViewById(com.soldevex.jp.R.id.header).findViewById(com.soldevex.jp.R.id.title_text),
        (android.widget.TextView) root.findViewById(com.soldevex.jp.R.id.header).findViewById(com.soldevex.jp.R.id.subtitle_text),
        (android.widget.TextView) root.findViewById(com.soldevex.jp.R.id.time).findViewById(com.soldevex.jp.R.id.title_text),
        (android.widget.TextView) root.findViewById(com.soldevex.jp.R.id.time).findViewById(com.soldevex.jp.R.id.subtitle_text),
        (androidx.recyclerview.widget.RecyclerView) root.findViewById(com.soldevex.jp.R.id.payments_list),
        root.findViewById(com.soldevex.jp.R.id.receipt),
        (android.widget.TextView) root.findViewById(com.soldevex.jp.R.id.receipt).findViewById(com.soldevex.jp.R.id.title_text),
        (android.widget.Button) root.findViewById(com.soldevex.jp.R.id.btn_open_barrier),
        root.findViewById(com.soldevex.jp.R.id.insurance_banner));
    setContainedBinding(evChargers);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No BR ids exist in this tree; variables are set through their setters.
    return false;
  }

  @Override
  public void setBooking(@Nullable com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking booking) {
    this.mBooking = booking;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setExtras(@Nullable java.lang.Object extras) {
    this.mExtras = extras;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setHolidayExtraMessage(@Nullable java.lang.String holidayExtraMessage) {
    this.mHolidayExtraMessage = holidayExtraMessage;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setIsHolidayExtraLoading(@Nullable java.lang.Boolean isHolidayExtraLoading) {
    this.mIsHolidayExtraLoading = isHolidayExtraLoading;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking booking = mBooking;
      android.content.Context context = getRoot().getContext();
      spaceTitle.setText(booking == null ? null : booking.getListing().getTitle());
      spaceAddress.setText(booking == null ? null : booking.getListing().getFormattedAddress());
      // Times in the space's own zone, labelled "From" / "Until"; an open-ended booking has no end.
      startText.setText(booking == null || booking.getLocalStartDate() == null ? null
          : context.getString(com.soldevex.jp.R.string.label_from) + " " + advertising.TimeFormatKtKt.formatDateTimeDefault(booking.getLocalStartDate(), context, android.text.format.DateUtils.FORMAT_ABBREV_ALL | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME));
      endText.setText(booking == null || booking.getLocalEndDate() == null ? null
          : context.getString(com.soldevex.jp.R.string.label_until) + " " + advertising.TimeFormatKtKt.formatDateTimeDefault(booking.getLocalEndDate(), context, android.text.format.DateUtils.FORMAT_ABBREV_ALL | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME));
      // The receipt row shows only for a booking that has one (a paid booking).
      boolean hasReceipt = booking != null && booking.getReceiptId() != null && booking.getReceiptId() > 0;
      receipt.setVisibility(hasReceipt ? View.VISIBLE : View.GONE);
      receiptTitle.setText(hasReceipt ? context.getString(com.soldevex.jp.R.string.booking_details_receipt_title) : null);
      // The barrier button shows while the space has barriers and the booking runs (or is about to, or just ended).
      btnOpenBarrier.setVisibility(booking != null && app.booking3.BookingExtensionsKtKt.barriersAvailable(booking) ? View.VISIBLE : View.GONE);
      // Insurance is offered for an insurable booking (an upcoming pre-booking not yet insured).
      insuranceBanner.setVisibility(booking != null && booking.isInsurable() ? View.VISIBLE : View.GONE);
      // The applied extras' cards show only for a booking that has them: its insurance, its fast-track and lounge ancillaries.
      insurance.getRoot().setVisibility(booking != null && booking.isInsured() ? View.VISIBLE : View.GONE);
      fastTrack.getRoot().setVisibility(booking != null && booking.hasFastTrackAncillary() ? View.VISIBLE : View.GONE);
      lounge.getRoot().setVisibility(booking != null && booking.hasLoungeAncillary() ? View.VISIBLE : View.GONE);
      evChargers.setBooking(booking);
    }
    executeBindingsOn(evChargers);
  }
}
