package com.soldevex.feature.bookings.ui.fragment.details

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.navigation.handlers.HiltBookingAccessInfoFragment
import com.soldevex.feature.bookings.ui.activity.EvBookingDetailActivity
import app.ui.dispatch.DriverBookingDetailsViewModel
import views.hideView
import views.showView

class EvBookingAccessInfoFragment : HiltBookingAccessInfoFragment() {
    private val view_model: DriverBookingDetailsViewModel by viewModels()
    private val args by navArgs<EvDriverBookingDetailsFragmentArgs>()

    /**
     * Taken from the navigation args booking, not from the view model; opened by the booking details screen
     * (no booking argument), the booking id argument.
     */
    override val bookingId: Int?
        get() = if (arguments?.containsKey("booking") == true) args.booking.id else super.bookingId

    override val viewModel: DriverBookingDetailsViewModel get() {
        return view_model
    }

    /**
     * Shown on resume and hidden on stop, so the app bar is visible only while this screen is in
     * front. Outside EvBookingDetailActivity both calls do nothing.
     */
    override fun onResume() {
        super.onResume()
        (activity as? EvBookingDetailActivity)?.binding?.appBarLayout?.showView()
    }

    override fun onStop() {
        super.onStop()
        (activity as? EvBookingDetailActivity)?.binding?.appBarLayout?.hideView()
    }
}
