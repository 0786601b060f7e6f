/*
 * Shows a booking's insurance breakdown. onCreate reads an optional form input from the arguments
 * into args, and onCreateView builds the screen and asks the view model to load the breakdown for
 * the input's booking id. Each time insuranceBreakdown emits, setupContent stores the terms URL
 * and rebuilds the start and end date rows. args must be set in onCreate before onCreateView reads
 * it. termsAndConditionsUrl stays null until the first emission, so tapping the link before then
 * does nothing.
 */
package com.soldevex.feature.bookings.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.booking.charging.BookingPaymentMessages
import app.booking.detail.HiltInsuranceBreakdownFragment
import app.booking.detail.InsuranceBreakdownFragmentArgs
import app.checkout.ui2.DateSelectionFormatter
import app.callbacks.PropertyMapper
import app.extensions.autoCleared
import app.format.MessageFormatter
import app.ui.dispatch.InsuranceBreakdownViewModel
import app.ui.resources.getDrawableCompat
import app.ui.text.enableLinks
import com.soldevex.core.R
import app.ui.binding.ProfileSettingsBinding as FragmentInsuranceBreakdownBinding
import com.soldevex.core.databinding.ListItemInsuranceRowBinding
import com.soldevex.feature.bookings.data.model.domain.soldevex.InsuranceDetails
import com.soldevex.feature.bookings.data.model.domain.soldevex.termsUrl
import com.soldevex.feature.bookings.data.model.domain.soldevex.PpomDetailsFormInput
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import dagger.hilt.android.AndroidEntryPoint
import payment.BookingPaymentsType
import payment.toPaymentMethod
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class InsuranceBreakdownFragment : HiltInsuranceBreakdownFragment() {

    @Inject lateinit var jpTextFactory: MessageFormatter

    @Inject lateinit var bookingTextFactory: BookingPaymentMessages

    @Inject lateinit var checkoutTextFactory: DateSelectionFormatter

    /**
     * Set from each loaded breakdown in setupContent; while null, openInsuranceUrl returns without
     * opening anything.
     */
    var termsAndConditionsUrl: String? = null

    var binding: FragmentInsuranceBreakdownBinding by autoCleared()
    private val viewModel by viewModels<InsuranceBreakdownViewModel>()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var args: InsuranceBreakdownFragmentArgs

    /** The breakdown's total, as its Total row shows it. */
    var totalFee: String? = null

    /**
     * Inflates a standalone row with no parent, then fills its icon, its header from a string
     * resource and its subheader from plain text; the caller must add the returned root to a
     * container.
     */
    fun inflateRow(
        @DrawableRes icon: Int,
        editTextString: String,
        @StringRes stringRes: Int
    ): ConstraintLayout {
        val binding = ListItemInsuranceRowBinding.inflate(layoutInflater)

        with(binding) {
            imgIcon.setImageDrawable(requireContext().getDrawableCompat(icon))
            tvHeader.text = getString(stringRes)
            tvSubheader.text = editTextString
        }

        return binding.root
    }

    /**
     * A null booking gives a null date and falls back to HOURLY_DAILY. For example, a booking
     * whose bookingPaymentsType is null is formatted as HOURLY_DAILY. Dates are always formatted
     * as absolute, never relative.
     */
    fun formatBookingDate(booking: Booking?, isStartDate: Boolean): String {
        val date = when (isStartDate) {
            true -> booking?.startDate
            false -> booking?.endDate
        }

        val bookingPaymentsType =
            booking?.bookingPaymentsType ?: BookingPaymentsType.HOURLY_DAILY

        return bookingTextFactory.getDateBadge(
            date,
            bookingPaymentsType,
            isRelative = false
        ).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = requireArguments()
        // The bundle needs this class loader to rebuild the custom form input type when it is
        // read.
        bundle.classLoader = InsuranceBreakdownFragmentArgs::class.java.classLoader
        val formInput = if (bundle.containsKey("form_input")) {
            // This reflective check throws if the input type is neither Parcelable nor
            // Serializable.
            if (!Parcelable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java) &&
                !Serializable::class.java.isAssignableFrom(PpomDetailsFormInput::class.java)
            ) {
                throw UnsupportedOperationException(
                    PpomDetailsFormInput::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Both a missing key and a key stored with a null value give a null form input.
            bundle.get("form_input") as PpomDetailsFormInput?
        } else {
            null
        }
        args = InsuranceBreakdownFragmentArgs(formInput)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same string resource is passed as both arguments, and tapping the link runs
        // openInsuranceUrl.
        binding = FragmentInsuranceBreakdownBinding.inflate(inflater, container, false).apply {
            roleText.text =
                jpTextFactory.buildLinkText(
                    R.string.ppom_details_insurance_text,
                    R.string.ppom_details_insurance_text,
                    ::openInsuranceUrl
                )
            // Without enableLinks, the link text would show but not respond to taps.
            roleText.enableLinks()

            actionButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }

        // The breakdown is requested only when both the form input and its booking are present.
        // Otherwise nothing loads and the row container stays empty.
        args.formInput?.run {
            booking?.let {
                viewModel.getInsuranceBreakdown(id = it.id)
                binding.profile = it.paymentMethod?.toPaymentMethod()
            }
        }

        binding.settings = checkoutTextFactory

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel(viewModel)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // setupContent never touches a cleared binding.
        viewModel.insuranceBreakdown.observe(viewLifecycleOwner, { setupContent(it); PropertyMapper(29, this)(it) })
    }

    private fun openInsuranceUrl() {
        val url = termsAndConditionsUrl ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun setupContent(details: InsuranceDetails) {
        val booking = args.formInput?.booking
        // The link reads this URL when tapped, so it always opens the terms from the latest
        // breakdown.
        termsAndConditionsUrl = details.termsUrl

        // One row each for the start and the end of the booking
        with(binding.container) {
            // Clearing first makes each emission replace the rows instead of appending to them, so
            // the container always holds exactly two rows.
            removeAllViews()
            addView(
                inflateRow(
                    R.drawable.icon_clock,
                    formatBookingDate(booking, isStartDate = true),
                    R.string.insurance_breakdown_start
                )
            )
            addView(
                inflateRow(
                    R.drawable.icon_clock,
                    formatBookingDate(booking, isStartDate = false),
                    R.string.insurance_breakdown_end
                )
            )
        }
    }
}
