/*
 * Dispatches a click by kind to one of five actions: an info callback on a BreakdownAdapter, a
 * two-step confirm on the daily date-time picker, an in-app message button, a street view media
 * choice, or a receipt permission request for a booking payment. Kind 1 keeps its state in the
 * picker view model. A click in InitialState prepares the pickers and moves to UntilState(true),
 * and the next click records the chosen date and time, returns them to the calling activity and
 * finishes it. Each branch casts target and payload to the types it expects.
 */
package app.checkout.ui2

import android.app.Activity
import android.content.Intent
import android.view.View
import app.analytics4.GreyedOutMapEvents
import app.places.LocationType
import app.listing.view.MapItem
import app.searchparking.ui.dimDatePickers
import app.ui.binding.DateTimePickerBinding
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.booking.payment.BookingPaymentAdapter
import app.ui.layout.combineTime
import app.ui.layout.setDateValue
import bookings.model.BookingPayment
import com.exponea.sdk.models.InAppMessagePayloadButton
import com.exponea.sdk.view.InAppMessageDialog
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import com.soldevex.jp.R
import org.joda.time.DateTime

/**
 * Click listener shared by several views; [kind] selects the action and
 * [target] / [payload] carry the objects it works on.
 */
class DialogClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as BreakdownAdapter
                adapter.onInfoClick.invoke(payload as String)
            }

            1 -> {
                val fragment = target as DailyDateTimePickerFragment
                // The date picker's value is an index into the view model's pickerDates.
                val numberPicker = (payload as DateTimePickerBinding).datePicker
                val isInitialState = fragment.viewModel.uiState.value ==
                        DailyDateTimePickerViewModel.UiState.InitialState

                if (isInitialState) {
                    fragment.binding.headerLayout.indicatorView.v.b()

                    val isMonthly = fragment.viewModel.isMonthly
                    val binding = payload as DateTimePickerBinding
                    binding.animationView.setAnimation(R.raw.ic_datepicker_set_time)
                    binding.animationView.d()

                    // Monthly mode dims and resets the pickers and checks the monthly switch.
                    // Daily mode shows the view model's end date in the date picker.
                    if (isMonthly) {
                        binding.dimDatePickers()
                        fragment.resetPickers()
                        fragment.binding.headerLayout.monthlySwitch.setChecked(true)
                    } else {
                        if (fragment.viewModel.isLocationBased) {
                            val placeItem = fragment.args.placeItem
                            val locType = placeItem?.type
                            // A null place item gives false, since the identity check against
                            // CURRENT_LOCATION fails.
                            val isCurrentLocation =
                                locType === LocationType.CURRENT_LOCATION
                            val currentLocation =
                                fragment.viewModel.resolveCurrentLocation(isCurrentLocation)
                            fragment.viewModel.setSelectedDateTime(currentLocation)
                        }
                        numberPicker.setDateValue(fragment.viewModel.endDate)
                    }

                    // After this the state no longer equals InitialState, so the next click takes
                    // the commit branch below.
                    fragment.viewModel.uiState.value =
                        DailyDateTimePickerViewModel.UiState.UntilState(true)
                } else {
                    fragment.viewModel.analyticsHolder.ampli.track(GreyedOutMapEvents(4))
                    val vm = fragment.viewModel
                    val value = numberPicker.value
                    @Suppress("UNCHECKED_CAST")
                    val pickerDates = vm.pickerDates.value as Array<DateTime?>?

                    val timePicker = (payload as DateTimePickerBinding).timePicker
                    // A null array or a null entry falls back to defaultDateTime(). With
                    // pickerDates [d0, null, d2] and value 1, the default is used.
                    val dateTime = pickerDates?.get(value) ?: vm.defaultDateTime()

                    vm.setSelectedDateTime(dateTime.combineTime(timePicker))

                    val intent = Intent().apply {
                        putExtra("key_place_item", fragment.args.placeItem)
                        putExtra("key_start_date", vm.startDate)
                        // Monthly results carry the monthly flag and option instead of an end
                        // date. The start date and place item are put in every result.
                        if (vm.isMonthly) {
                            putExtra("key_monthly", true)
                            putExtra("key_monthly_option", vm.monthlyOption)
                        } else {
                            putExtra("key_end_date", vm.endDate)
                        }
                    }

                    fragment.requireActivity().apply {
                        // The result is set before finish so the calling activity receives it.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }

            2 -> {
                val dialog = target as InAppMessageDialog
                InAppMessageDialog.d(dialog, payload as InAppMessagePayloadButton, view)
            }

            3 -> {
                val vm = target as DriverBookingDetailsViewModel
                vm.onMediaSelected(MapItem.Streetview(payload as StreetviewData))
            }

            else -> {
                // Here target holds the payment and payload holds the adapter, the reverse of the
                // other branches. Without an attached fragment nothing is requested.
                val addOn = target as BookingPayment
                if (addOn.dateProcessed.B()) {
                    val adapter = payload as BookingPaymentAdapter
                    val fragment = adapter.fragment
                    if (fragment != null) {
                        fragment.viewModel.requestReceiptPermission(addOn.id)
                    }
                }
            }
        }
    }
}
