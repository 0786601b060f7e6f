/*
 * Shows charging for the booking passed in the navigation arguments and turns the charging view
 * model's UI state into button, progress bar and status text changes. onCreateView seeds
 * chargingViewModel.bookingLiveData with that booking, starts a charger fetch, inflates and wires
 * the binding, binds the booking, registers observers, then sets the host activity's title.
 * onResume requests the current charging status for the seeded booking, and onPause cancels the
 * view model's retryJob. Both view models are also passed to observeViewModel once the view
 * exists.
 */
package com.soldevex.feature.bookings.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.booking.charging.BookingPaymentMessages
import bindings.bindPayment
import bindings.bindVehicle
import com.soldevex.core.R
import com.soldevex.core.databinding.FragmentChargingBinding
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.extensions.autoCleared
import app.booking.detail.ChargingFragmentArgs
import app.booking.detail.HiltChargingFragment
import app.ui.dispatch.ChargingViewModel.ChargingUiState.*
import app.ui.dispatch.ChargingViewModel
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.callbacks.UnaryCallbackDispatcher
import app.checkout.ui2.MultiActionClickListener
import app.help.show

class ChargingFragment : HiltChargingFragment() {

    private var binding: FragmentChargingBinding by autoCleared()

    private val bookingViewModel: DriverBookingDetailsViewModel by viewModels()
    val chargingViewModel: ChargingViewModel by viewModels()

    val args by navArgs<ChargingFragmentArgs>()

    /**
     * Runs once with the argument booking and again on every bookingLiveData emission, so fetched
     * booking data overwrites the first binding. The payment card is hidden when obscurePayments
     * is true.
     */
    private fun bindBooking(booking: Booking) {
        binding.apply {
            paymentDetails.failableCardView.isVisible = !booking.obscurePayments
            bindVehicle(carDetails, booking, null)
            bindPayment(paymentDetails, booking.paymentMethod, BookingPaymentMessages(requireContext()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onResume reads this value for its status request; without it that request would use -1.
        chargingViewModel.bookingLiveData.value = args.booking
        bookingViewModel.fetchChargers(args.booking.id)

        binding = FragmentChargingBinding.inflate(inflater, container, false).apply {
            viewModel = chargingViewModel
            primaryButton.setOnClickListener { requireActivity().finish() }
            button.setOnClickListener(MultiActionClickListener(8, this@ChargingFragment))
            secondaryButton.setOnClickListener {
                // Uses the argument booking's id, not whatever bookingLiveData currently holds.
                chargingViewModel.startCharging(args.booking.id)
            }
        }

        bindBooking(args.booking)

        with(chargingViewModel) {
            uiState.observe(viewLifecycleOwner) { uiState ->
                binding.apply {
                    // Poll states onto button states: ChargeStopFailed goes home (only primaryButton),
                    // TryAgainPrompt retries through secondaryButton, ChargeFailed (charging) can be
                    // ended, ChargeStarted/ChargeRetrying show progress, ChargeAvailable and
                    // ChargeStartFailed offer the start (and the stop while charging).
                    val startCharging = (uiState is ChargeAvailable && !uiState.charging) || uiState is ChargeStartFailed
                    val goHome = (uiState is ChargeStopFailed)
                    val retryButton = (uiState is TryAgainPrompt)
                    val finalText = (goHome || retryButton)

                    // Only ChargeStopFailed enables primaryButton, so in ChargeFailed it is
                    // visible but disabled.
                    primaryButton.isEnabled = goHome
                    button.isEnabled = !retryButton

                    primaryButton.isVisible =
                        (goHome || (uiState is ChargeFailed))
                    secondaryButton.isVisible =
                        (uiState is ChargeAvailable || uiState is ChargeStartFailed || retryButton)
                    // button is visible in every state except a start, going home and a retry.
                    button.isVisible = (!startCharging && !finalText)
                    // ChargeStarted and ChargeRetrying are compared by equality, while the other
                    // states are checked by type.
                    progressBar.isVisible = (uiState == ChargeStarted || uiState == ChargeRetrying)
                    status.text = uiState.toString()
                }
            }
            chargingState.observe(viewLifecycleOwner) { chargingState ->
                binding.chargingStatus.text = chargingState.toString()
            }
        }

        with(bookingViewModel) {
            bookingLiveData.observe(viewLifecycleOwner) { booking ->
                bindBooking(booking)
            }

            chargersLiveDataView.observe(viewLifecycleOwner) { chargerInfo ->
                // The connectors fetched choose the one to start on (the first).
                UnaryCallbackDispatcher(29, this@ChargingFragment)(chargerInfo)
                // The advice is only logged, and only when it is not blank.
                if (chargerInfo.advice.isNotBlank()) {
                    Log.d("Tap", "Instructions: ${chargerInfo.advice}")
                }
            }
        }

        // This cast throws if the fragment is hosted by any other activity.
        val eVHostActivity = requireActivity() as EvBookingDetailActivity
        val title = getString(R.string.activity_title_charging)
        eVHostActivity.binding.titleView.text = title
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as EvBookingDetailActivity).binding.titleView
            .show()
        // With no booking in the live data, the request is made with -1.
        chargingViewModel.getCurrentChargingStatus(chargingViewModel.bookingLiveData.value?.id ?: -1)
    }
    override fun onPause() {
        // Clearing the job while paused stops retries; onResume issues a fresh status request when
        // the fragment returns.
        chargingViewModel.retryJob?.cancel()
        chargingViewModel.retryJob = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(chargingViewModel)
        observeViewModel(bookingViewModel)
    }
}
