// Cases of the R8-merged ClickDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.viewModelScope
import app.account.Country
import app.feature.review.ListingDetailsViewModel
import app.listing.data.countryCodeOrDefault
import app.navigation.handlers.DriverBookingDetailsFragment
import app.ui.dispatch.DriverBookingDetailsViewModel
import app.usermanagement.viewmodel.AddCardPaymentViewModel
import com.soldevex.feature.usermanagement.ui.fragment.addpayment.AddCardPaymentFragment
import com.stripe.android.paymentsheet.ui.a
import kotlinx.coroutines.launch
import zendesk.ui.android.common.buttonbanner.ButtonBannerView
            1 -> a(v, this.target as () -> Unit)
            2 -> {
                // The country code falls back to "GB" when there is no booking value or the
                // booking has no listing.
                val viewModel = (target as DriverBookingDetailsFragment).viewModel
                val countryCode = viewModel.booking.value?.listing?.countryCodeOrDefault() ?: "GB"
                viewModel.sendEvent(DriverBookingDetailsViewModel.Event.AutoPayClicked(countryCode))
            }
            5 -> {
                val viewModel = (target as AddCardPaymentFragment).viewModel
                // Each valid call gives null for an invalid field, which the check below relies
                // on; the selected country falls back to United_Kingdom.
                val cardNumber = viewModel.validCardNumber()
                val cardHolderName = viewModel.validCardHolderName()
                val expiry = viewModel.validExpiry()
                val cvc = viewModel.validCvc()
                val postcode = viewModel.validPostcode()
                val countryCode = (viewModel.selectedCountry.value ?: Country.United_Kingdom).countryCode
                // Only submit once every card field is valid.
                if (cardNumber != null && cardHolderName != null && expiry != null && cvc != null && postcode != null) {
                    // The expiry pair is split into its first and second values, which become two
                    // separate fields of the submission.
                    val submissionModel = AddCardPaymentViewModel.SubmissionModel(
                        cardNumber, cardHolderName, expiry.first, expiry.second, cvc, postcode, countryCode
                    )
                    // Any earlier submission job is cancelled before the new one is launched, so a
                    // second tap does not leave the first submission running alongside it.
                    viewModel.submitJob?.cancel()
                    viewModel.submitJob = viewModel.viewModelScope.launch {
                        viewModel.submitCard(submissionModel)
                    }
                }
            }
            6 -> with(target as ButtonBannerView){
                this.a.b.invoke()
                this.v.cancel()
                this.d()
            }
            7 -> (target as com.facebook.login.c_2).E()
