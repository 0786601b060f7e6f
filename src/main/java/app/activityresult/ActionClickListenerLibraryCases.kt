// Cases of the R8-merged ActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import actions.ClickHandler
import androidx.lifecycle.viewModelScope
import app.ui.binding.ButtonLabelsBinding
import app.ui.binding.DateTimePickerBinding
import app.login.MultiBranchCallback
import com.exponea.sdk.models.InAppMessagePayloadButton
import com.exponea.sdk.view.InAppMessageDialog
import com.google.android.material.snackbar.Snackbar
import com.soldevex.feature.checkout.ui.activity.SmsPreferencesActivity
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerFragment
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import datepicker.hideDatePickers
import kotlinx.coroutines.launch
import navigator.FragmentNavigator
import pickers.setDateValue
            /**
             * Case 0 reads both toggle states before launching, so the coroutine saves the
             * selection as it was at the click, even if the buttons change while the save runs.
             */
            0 -> {
                val viewModel = (target as SmsPreferencesActivity).viewModel
                val binding = payload as ButtonLabelsBinding
                val remindersSelected = binding.remindersOnBtn.isSelected
                val receiptSelected = binding.receiptOnBtn.isSelected
                // A new save replaces any save still running
                viewModel.saveJob?.cancel(null)
                viewModel.showProgress(7)
                // Progress is shown before the coroutine starts. The job is kept in saveJob so the
                // next click can cancel it, and it runs in viewModelScope, so it ends with the
                // view model.
                viewModel.saveJob = viewModel.viewModelScope.launch {
                    viewModel.updateSmsPreferences(remindersSelected, receiptSelected)
                }
            }
            1 -> {
                val snackbar = target as Snackbar
                (payload as ClickHandler).onClick(v)
                snackbar.b(1)
            }
            2 -> {
                val binding = target as DateTimePickerBinding
                hideDatePickers(binding)
                val fragment = payload as DailyDateTimePickerFragment
                val step = fragment.viewModel.currentStep.value
                val dateStep = DailyDateTimePickerViewModel.Step.DateSelection
                // On the date step, back leaves the picker. It calls navigateUp when finishOnBack
                // is false and the fragment was not started from an activity; otherwise the
                // hosting activity finishes. For example, finishOnBack false and
                // startedFromActivity true finishes the activity.
                if (step == dateStep) {
                    if (!fragment.viewModel.finishOnBack) {
                        if (!fragment.args.startedFromActivity) {
                            FragmentNavigator.findNavController(fragment).navigateUp()
                            return
                        }
                    }
                    fragment.requireActivity().finish()
                } else {
                    // On any later step, back goes to the date step. The picker is refilled from
                    // viewModel.dates before currentStep changes, so the step switch comes after
                    // the dates are in place.
                    val animationView = binding.animationView
                    animationView.setAnimation(2132017154)
                    animationView.d()
                    setDateValue(binding.datePicker, fragment.viewModel.dates)
                    fragment.viewModel.currentStep.value = dateStep
                }
            }
            3 -> {
                InAppMessageDialog.c(target as InAppMessageDialog, payload as InAppMessagePayloadButton, v)
            }
            4 -> {
                (target as MultiBranchCallback).invoke(payload as Booking)
            }
