// Cases of the R8-merged ClickToggleListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.booking.help.BookingHelpViewModel
import app.checkout3.PoeCheckoutViewModel
import app.picker.DurationPickerDialog
import analytics.AnalyticsProvider
import Kg.LandingActionsAdapter
import com.exponea.sdk.services.DefaultAppInboxProvider
import com.soldevex.feature.checkout.ui.activity.SmsReminderTimeSelectorActivity
import com.soldevex.feature.help.ui.fragment.AppHelpFragment
            0 -> {
                val viewModel = target as PoeCheckoutViewModel
                val current = viewModel.isProcessing.value
                // A null processing value counts as false, so the first toggle sets it to true.
                viewModel.isProcessing.value = !(current ?: false)
            }

            1 -> {
                val activity = target as SmsReminderTimeSelectorActivity
                val result = Intent()
                // The activity's default value goes back under this key with RESULT_OK, and then
                // the activity finishes.
                result.putExtra("reminder_times_results", activity.defaultValue)
                activity.setResult(Activity.RESULT_OK, result)
                activity.finish()
            }

            2 -> {
                val adapter = target as LandingActionsAdapter
                // Tracking happens even when the home fragment is gone. In that case only hiding
                // the overlay is skipped.
                adapter.ampli.track()
                adapter.homeFragment?.hideLandingOverlay()
            }

            3 -> {
                val fragment = target as AppHelpFragment
                val viewModel = fragment.viewModel
                // The event is tracked before the failure state is sent.
                viewModel.analytics.trackEvent(2132083704, AnalyticsProvider.FIREBASE)
                viewModel.send(BookingHelpViewModel.HelpState.Failure)
            }

            4 -> DefaultAppInboxProvider.a(target as Context, view)

            else -> {
                val dialog = target as DurationPickerDialog
                val controller = dialog.controller
                // With no controller, no listener hears of the choice, but the dialog is still
                // dismissed.
                if (controller != null) {
                    val selectedItem = dialog.selectedItem
                    for (listener in controller.listeners) {
                        // The picker is asserted non-null before each listener is told. If there
                        // is at least one listener and the picker is null, this throws before any
                        // listener gets the selected item.
                        controller.picker!!
                        listener.onItemSelected(selectedItem)
                    }
                }
                dialog.dismiss()
            }
