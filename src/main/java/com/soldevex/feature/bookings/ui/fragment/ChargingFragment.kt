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
import viewmodels.ChargingUiState.*
import app.ui.dispatch.ChargingViewModel
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.help.show

class ChargingFragment : HiltChargingFragment() {

    private var binding: FragmentChargingBinding by autoCleared()

    private val bookingViewModel: DriverBookingDetailsViewModel by viewModels()
    private val chargingViewModel: ChargingViewModel by viewModels()

    val args by navArgs<ChargingFragmentArgs>()

    private fun bindBooking(booking: Booking) {
        binding.apply {
            // The payment card is hidden whenever the booking obscures payments.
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
        // Seeds the view model with the booking from the navigation arguments, so onResume can
        // read its id before any fetch returns.
        chargingViewModel.bookingLiveData.value = args.booking
        bookingViewModel.fetchChargers(args.booking.id)

        binding = FragmentChargingBinding.inflate(inflater, container, false).apply {
            viewModel = chargingViewModel
            primaryButton.setOnClickListener { requireActivity().finish() }
            button.setOnClickListener {
                // This button acts only in ConfirmPoll; taps in any other state do nothing.
                when (chargingViewModel.uiState.value) {
                    is ConfirmPoll -> chargingViewModel.confirmPoll(args.booking.id)
                    else -> Unit
                }
            }
            secondaryButton.setOnClickListener {
                chargingViewModel.startCharging(args.booking.id)
            }
        }

        bindBooking(args.booking)

        with(chargingViewModel) {
            uiState.observe(viewLifecycleOwner) { uiState ->
                binding.apply {
                    // GoHome shows and enables only primaryButton. EndSession shows it but leaves
                    // it disabled. NoPower enables button, but keeps it hidden, so retrying goes
                    // through secondaryButton.
                    val goHome = (uiState is GoHome)
                    val retryButton = (uiState is NoPower)
                    val finalText = (goHome || retryButton)

                    primaryButton.isEnabled = goHome
                    button.isEnabled = retryButton

                    primaryButton.isVisible =
                        (goHome || (uiState is EndSession))
                    secondaryButton.isVisible =
                        (uiState is StartCharging || uiState is StillCharging || retryButton)
                    // button is visible in every state except StartCharging, GoHome and NoPower.
                    button.isVisible = (uiState !is StartCharging && !finalText)
                    progressBar.isVisible = (uiState == StartingCharge)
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
                if (chargerInfo.advice.isNotBlank()) {
                    Log.d("Tap", "Instructions: ${chargerInfo.advice}")
                }
            }
        }

        // The host must be EvBookingDetailActivity, or this cast throws.
        val eVHostActivity = requireActivity() as EvBookingDetailActivity
        val title = getString(R.string.activity_title_charging)
        eVHostActivity.binding.titleView.text = title
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as EvBookingDetailActivity).binding.titleView
            .show()
        // -1 is passed when no booking is set.
        chargingViewModel.getCurrentChargingStatus(chargingViewModel.bookingLiveData.value?.id ?: -1)
    }
    override fun onPause() {
        // The retry job is cancelled and cleared while paused, so polling stops off screen.
        // onResume fetches the status again.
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
