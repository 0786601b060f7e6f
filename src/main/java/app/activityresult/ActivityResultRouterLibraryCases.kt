// Cases of the R8-merged ActivityResultRouter that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.callbacks.ViewModelCallback
import app.homeui.HomeNavigation
import app.listing.ListingLoader
import app.navigation.CommonNavigation
import app.places.PlaceType
import app.click.SearchRequestResult
import app.searchparking.ui3.SearchParkingFragment
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.home.HomeFragment
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.stripe.android.payments.bankaccount.CollectBankAccountLauncher
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResultInternal
import com.stripe.android.paymentsheet.DefaultPaymentSheetLauncher
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
            /**
             * Case 1 refreshes the checkout view model for any Boolean result, true or false; only
             * a null result skips the refresh.
             */
            1 -> if ((p0 as Boolean?) != null) (owner as PoaCheckoutActivity).viewModel.refresh()
            /**
             * Cases 3 and 4 pass the typed result, together with the stored callback as owner, to
             * the library's static helper.
             */
            3 -> CollectBankAccountLauncher.b(owner as (CollectBankAccountResultInternal) -> Unit, p0 as CollectBankAccountResultInternal)
            4 -> DefaultPaymentSheetLauncher.d(owner as PaymentSheetResultCallback, p0 as PaymentSheetResult)
            5 -> {
                // In cases 5 and 7 a null search result, meaning the screen was left without a
                // choice, does nothing.
                val searchResult = p0 as SearchRequestResult?
                if (searchResult != null) {
                    val fragment = owner as HomeFragment
                    // A drive-up search place navigates to drive-up search through the view model.
                    // Any other place starts a booking intent built from the result's start and
                    // end times, place, monthly flag and monthly option.
                    if (searchResult.place.type == PlaceType.DRIVE_UP_SEARCH) {
                        fragment.viewModel.navigate(HomeNavigation.DriveUpSearch)
                    } else {
                        fragment.startActivity(
                            fragment.bookingIntents.createBookingIntent(
                                searchResult.startDateTime,
                                searchResult.endDateTime,
                                searchResult.place,
                                searchResult.isMonthly,
                                searchResult.monthlyOption
                            )
                        )
                    }
                }
            }
            7 -> {
                // Case 7 hands the whole search result to the search parking fragment.
                val searchResult = p0 as SearchRequestResult?
                if (searchResult != null) (owner as SearchParkingFragment).onSearchResult(searchResult)
            }
            else -> (owner as (androidx.activity.result.ActivityResult?) -> Unit).invoke(p0 as androidx.activity.result.ActivityResult?)
