// Cases of the R8-merged CallbackLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsProvider
import app.booking.data.BookingList
import app.booking.flow.BookingCacheLoader
import app.camera3.SupportChatState
import analytics.checkout.CheckoutAnalytics
import app.checkout3.PoeCheckoutViewModel
import app.composables.TextComposablesKt
import app.filters.SelectableItem
import app.listing.data.countryCodeOrDefault
import app.observers.LiveDataExt
import androidx.compose.runtime.updateChangedFlags
import app.tasks2.RetryAction
import bookings.model.BookingsMadePage
import app.ui.dispatch.OpenBarrierViewModel
import auth.sociallogin.SocialLoginBottomSheetKt
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import java.util.HashMap
            /**
             * Case 0 logs the analytics event before sending a live chat command with
             * SupportChatState.Idle through the page, so the log entry is written even if sending
             * fails.
             */
            0 -> {
                val navigator = context as BookingHelpNavigator
                val event = BookingHelpNavigator.NavCommand.LiveChatCommand(SupportChatState.Idle)

                navigator.analytics.logEvent(2132083768, AnalyticsProvider.FIREBASE)
                (payload as BookingsMadePage).sendEvent(event)
            }
            1 -> {
                // The bare cast only checks the type; the resulting smart cast is what lets arg1
                // be passed as a Composer.
                arg1 as Composer
                TextComposablesKt.LabelText(
                    context as Modifier,
                    payload as String,
                    arg1,
                    updateChangedFlags(1)
                )
            }
            2 -> {
                arg1 as Composer
                SocialLoginBottomSheetKt.termsAndPrivacyText(
                    context as () -> Unit,
                    payload as () -> Unit,
                    arg1,
                    updateChangedFlags(1)
                )
            }
            /**
             * Case 3 receives either a listing in arg1 or an exception in arg2. The loading flag
             * is cleared first, whichever of the two arrives.
             */
            3 -> {
                arg1 as JpListing?
                arg2 as Exception?

                val viewModel = context as PoeCheckoutViewModel
                val input = payload as PoeCheckoutFormModel

                viewModel.isLoading.value = false
                // The listing state is overwritten even with null, so a failed load also replaces
                // any earlier listing.
                viewModel.checkoutState.listing.value = arg1

                // The request is copied only when one already exists. With no listing, the copy
                // gets id -1 and isManaged false.
                viewModel.checkoutRequest.value = viewModel.checkoutRequest.value?.copy(
                    id = arg1?.id ?: -1,
                    isManaged = arg1?.isManaged ?: false
                )

                // On success, payment options, the analytics event, the vehicle form and the
                // excluded methods are all set before the vehicle is selected, and updateListing
                // runs last.
                if (arg1 != null) {
                    val jpListing = arg1

                    viewModel.paymentOptions.apply {
                        acceptsLatePay = jpListing.acceptsLatePay
                        acceptsPayAnytime = jpListing.acceptsPayAnytime
                    }

                    CheckoutAnalytics.trackListingLoaded(
                        viewModel.analytics,
                        jpListing,
                        input.searchId
                    )

                    viewModel.vehicleForm.apply {
                        hasAnpr = jpListing.hasAnpr ?: false
                        countryCode = jpListing.countryCodeOrDefault()
                    }

                    // A listing with no excludedPaymentMethods passes an empty list.
                    viewModel.setExcludedPaymentMethods(jpListing.excludedPaymentMethods?.toMutableList() ?: emptyList())

                    viewModel.selectVehicle(
                        input.selectedTempVehicle,
                        input.selectedTempVehicle?.id,
                        false
                    )

                    viewModel.updateListing(jpListing, false)


                } else if (arg2 != null) {
                    // The handler gets a RetryAction built from the same view model and form
                    // input. When both arg1 and arg2 are null, only the earlier state updates
                    // happen.
                    viewModel.handleError(
                        arg2,
                        RetryAction(5, viewModel, input)
                    )
                }
            }
            /**
             * Case 5 forwards the barrier access state unchanged to sendEvent.
             */
            5 -> {
                val viewModel = context as OpenBarrierViewModel
                val state = payload as OpenBarrierViewModel.BarrierAccessState
                viewModel.sendEvent(state)
            }

            6 -> {
                arg2 as Throwable?

                val loader = context as BookingCacheLoader

                // The list is stored in the cache only when no Throwable arrived; the observer
                // swap below runs in both cases.
                if (arg2 == null) {
                    loader.cache.store(
                        (arg1 as BookingList)
                    )
                }

                val liveData = loader.bookings
                val owner = payload as LifecycleOwner

                // All observers this owner has on bookings are removed before a new one is added,
                // so repeated calls leave the owner with one observer here rather than a growing
                // set.
                liveData.removeObservers(owner)

                val h = com.stripe.android.ui.core.elements.h_2(14, loader)
                val wrapper = LiveDataExt.FunctionObserver(h)

                liveData.observe(owner, wrapper)
            }
            else -> {
                val items = context as List<SelectableItem>
                // An empty list throws IndexOutOfBoundsException at this read, before the map is
                // written. Otherwise only the first item is set to false, and other entries keep
                // their values.
                items[0]
                (payload as HashMap<SelectableItem, Boolean>)[items[0]] = false
            }
