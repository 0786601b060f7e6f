// Cases of the R8-merged DispatchingFunction2 that no class of this app constructs: library lambda bodies (3: Compose's Recomposer; 7-10: Stripe) and app lambdas (2, 13, else) that call members their classes do not declare in that form (hide, handleDeepLink, openStartStopCheckout, setBuilderState...). Kept aside, out of the build.
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.analytics4.CurrentStartStopEvents
import app.analytics4.EngagementEvent
import app.callbacks.Offer2
import app.checkout.navigation.CheckoutCoordinator
import app.checkout3.PoeCheckoutViewModel
import app.dialog5.AlertDialogV2
import app.feature.review.LeaveReviewViewModel
import app.listing.data.isStartStopListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.uicore.elements.PhoneNumberElement
import com.stripe.android.uicore.elements.PhoneNumberFormatter
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardWidgetViewModel
import home.viewmodel.HighlightType
import home.viewmodel.HomeViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
            2 -> {
                val deepLink = first as String?
                val highlightType = second as HighlightType
                val homeViewModel = target as HomeViewModel
                val homeScreenDeepLinkEvents = homeViewModel.ampli
                // Case 2 tracks before anything else. Ordinal 0 sends EngagementEvent(3) and
                // ordinal 1 sends CurrentStartStopEvents(2). Any other ordinal throws
                // NoWhenBranchMatchedException before the deep link is handled.
                when (highlightType.ordinal) {
                    0 -> homeScreenDeepLinkEvents.track(EngagementEvent(3))
                    1 -> homeScreenDeepLinkEvents.track(CurrentStartStopEvents(2))
                    else -> throw NoWhenBranchMatchedException()
                }
                // A null deep link is only tracked; a non-null one is handled in a coroutine on
                // the view model's scope.
                if (deepLink != null) {
                    homeViewModel.viewModelScope.launch {
                        homeViewModel.handleDeepLink(deepLink)
                    }
                }
                Unit
            }
            3 -> {
                val recomposer = target as Recomposer
                val changed = first as Set<Any>
                // Case 3 records changed state objects under stateLock, and only while the state
                // is at least Idle. Below Idle nothing is recorded and no continuation is resumed.
                val continuation = synchronized(recomposer.stateLock) {
                    if (recomposer._state.value >= Recomposer.State.Idle) {
                        val invalidations = recomposer.snapshotInvalidations
                        // Both loops apply one filter: a StateObjectImpl is added only if it was
                        // read in composition, and any other object is always added. The
                        // ScatterSetWrapper branch walks its underlying set directly.
                        if (changed is ScatterSetWrapper<*>) {
                            changed.set.forEach { element ->
                                if (element !is StateObjectImpl || element.isReadIn(ReaderKind.Composition)) {
                                    invalidations.add(element)
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // deriveStateLocked yields the continuation to wake, and that continuation
                        // is resumed after the lock is released.
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                continuation?.resume(Unit)
                Unit
            }
            /**
             * Cases 7 to 10 cast the target and both arguments to the library member's types, pass
             * them on and yield that member's result.
             */
            7 -> PaymentMethodEmbeddedLayoutUIKt.o(
                target as PaymentMethodVerticalLayoutInteractor,
                first as String,
                second as LayoutCoordinates,
            )
            8 -> DefaultCardNumberController.m(target as DefaultCardNumberController, first as String, second as Int?)
            9 -> PhoneNumberElement.b(target as PhoneNumberElement, first as FormFieldEntry, second as PhoneNumberFormatter)
            10 -> CardFormView.g(target as CardFormView, first as LifecycleOwner, second as CardWidgetViewModel)
            13 -> {
                val jpListing = first as JpListing?
                val error = second as Throwable?
                val checkoutCoordinator = target as CheckoutCoordinator
                // Case 13 hides the coordinator first, on every path. A listing picks one checkout
                // in order: start-stop, then pay on exit, then drive-up; a listing matching none
                // opens nothing. For example, a start-stop listing that also pays on exit opens
                // only the start-stop checkout.
                checkoutCoordinator.hide()
                if (jpListing != null) {
                    if (isStartStopListing(jpListing)) {
                        checkoutCoordinator.openStartStopCheckout(jpListing, null, null)
                    } else if (jpListing.payOnExit) {
                        checkoutCoordinator.openPayOnExitCheckout(jpListing, null, null)
                    } else if (jpListing.acceptsDriveup) {
                        checkoutCoordinator.openDriveUpCheckout(jpListing, null, null, null)
                    }
                } else if (error != null) {
                    // The error is shown only when no listing came; with both arguments null the
                    // coordinator is just hidden.
                    checkoutCoordinator.showError(null, error)
                }
                Unit
            }
