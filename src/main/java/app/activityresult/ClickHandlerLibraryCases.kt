// Cases of the R8-merged ClickHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.soldevex.common.ui.activity.ThreeDSOneWebViewActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import zendesk.ui.android.common.buttonbanner.ButtonBannerView
import app.checkout3.CheckoutViewModelVariantA
import app.checkout3.ListingDetailsHost
import app.booking.dialog.LeaveDriverReviewDialog
import app.analytics4.AirportParkingEvents
import app.places.search.BookingNavigationEvent
import app.navigation.handlers.DriverBookingDetailsFragment
            /**
             * Case 0 does nothing when the view model has no listing loaded or the listing has no
             * location. Otherwise it starts a directions intent that receives the location as both
             * of its location arguments.
             */
            0 -> {
                val activity = target as PreBookCheckoutActivity
                val viewModel = activity.viewModel as CheckoutViewModelVariantA
                val listing = viewModel.listingField.listing.value
                if (listing != null) {
                    val location = listing.location
                    if (location != null) {
                        val intent = activity.reservationNavigation.getDirectionsIntent(
                            activity, location, location, true
                        )
                        intent.addFlags(268435456)
                        activity.startActivity(intent)
                    }
                }
            }
            2 -> {
                // Without an attached home fragment the click does nothing; otherwise the airport
                // parking event is tracked before the return-home event is sent.
                val activity = target as ListingDetailsHost
                val fragment = activity.homeFragment
                if (fragment != null) {
                    val vm = fragment.homeViewModel.navigationViewModel
                    vm.ampli.track(AirportParkingEvents(0))
                    vm.sendEvent(BookingNavigationEvent.ReturnToHome)
                }
            }
            /**
             * Case 3 simply runs the stored zero-argument function.
             */
            3 -> {
                (target as Function0<*>).invoke()
            }
            4 -> {
                val dialog = target as LeaveDriverReviewDialog
                // The reviewed booking id is saved only when the view model has a current booking
                // and the repository holds a cached one. The dialog is dismissed in every case.
                if (dialog.viewModel.currentBooking.value != null) {
                    val reviewRepository = dialog.viewModel.reviewRepository
                    val booking = reviewRepository.cachedBooking
                    if (booking != null) {
                        reviewRepository.preferenceStorage.saveReviewedBookingId(booking.id)
                    }
                }
                dialog.dismiss()
            }
            6 -> {
                // Case 6 opens the season tickets web page, building its intent from the
                // fragment's context.
                val fragment = target as DriverBookingDetailsFragment
                val context = fragment.requireContext()
                fragment.startActivity(WebViewActivity.WebViewIntents.getSeasonTicketsIntent(context))
            }
            7 -> {
                val activity = target as ThreeDSOneWebViewActivity
                // Case 7 asks the web view activity to load its challenge.
                activity.loadChallenge()
            }
            else -> {
                // Any other kind treats target as a ButtonBannerView, invoking banner.a.b before
                // calling banner.d().
                val banner = target as ButtonBannerView
                banner.a.b.invoke()
                banner.d()
            }
