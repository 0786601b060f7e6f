// Cases of the R8-merged CallbackDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.viewModelScope
import app.analytics.trackListingEvent
import app.booking.flow.BookingRepository
import app.checkout5.StartStopCheckoutFormModel
import app.dialog.DialogSpec
import app.errorhandling.ErrorAction
import app.listing2.MonthlyOptionSheet
import app.network.ApiRequest
import app.retry.RetryAction
import app.sms.SmsSentAction
import app.usermanagement.viewmodel.CheckoutViewModelBase
import bookings.model.BookingsMadePage
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlinx.coroutines.launch
import app.checkout3.PaymentMethodsContract
import androidx.compose.runtime.updateChangedFlags
import uiruntime.UiComposer
        /**
         * Kind 0 finishes the start/stop checkout's listing look-up. Loading is cleared whatever
         * the outcome, and the listing, even a null one, is written to the listing field.
         */
        0 -> with(target as StartStopCheckoutViewModel) {
            val listing = o1 as JpListing?
            val e = o2 as Exception?
            loadingState.value = false
            listingFieldViewModel.listing.value = listing
            val details = checkoutSummary.value
            // The summary takes the listing's id and managed flag, or -1 and false when no listing
            // came back. A null summary stays null.
            checkoutSummary.value = details?.copy(
                id = listing?.id ?: -1,
                isManaged = listing?.isManaged ?: false,
            )
            val form = argument as StartStopCheckoutFormModel
            if (listing != null) {
                // A found listing is applied in this order: analytics, the ANPR flag (null counts
                // as false), excluded payment types, vehicle, listing, then tariffs for the
                // listing's id.
                analytics.trackListingEvent(listing, form.searchId)
                vehicleFieldViewModel2.hasAnpr = listing.hasAnpr ?: false
                setExcludedPaymentTypes(listing.excludedPaymentMethods?.toList() ?: emptyList())
                // Only a vehicle that is not saved yet (negative id) is passed on as a new one.
                selectVehicle(form.vehicle?.takeIf { it.id < 0 }, form.vehicle?.id, false)
                applyListing(listing, false)
                fetchTariffs(listing.id, false)
            } else if (e != null) {
                // With no listing but an error, the error is shown with a kind 2 retry action
                // holding this view model and the form. With neither, nothing more happens.
                showRetryableError(e, RetryAction(2, this, form))
            }
            Unit
        }
        /**
         * Kind 2 caches the page in the repository only when there is a page and no error. The
         * contract is then invoked in every case with the page, false and the error.
         */
        2 -> {
            val page = o1 as BookingsMadePage?
            val e = o2 as Throwable?
            if (e == null && page != null) {
                (target as BookingRepository).cacheRecentBooking(page)
            }
            (argument as PaymentMethodsContract).invoke(page, false, e)
            Unit
        }
        /**
         * Kind 3 renders the monthly option dialog with its option and the callback that receives
         * the chosen option.
         */
        3 -> {
            @Suppress("UNCHECKED_CAST")
            MonthlyOptionSheet.MonthlyOptionDialog(
                target as MonthlyOption,
                argument as (MonthlyOption) -> Unit,
                o1 as UiComposer,
                updateChangedFlags(7),
            )
            Unit
        }
        else -> with(target as CheckoutViewModelBase) {
            val user = o1 as User?
            val e = o2 as Throwable?
            if (user != null) {
                val paymentSource = argument as String
                // A promotion payment by a user whose hasVerifiedPhoneNumber is exactly false
                // needs phone verification first; null does not count as false. Every other case
                // continues the checkout in the view model's scope with the same payment source.
                if (CheckoutViewModelBase.fromString(paymentSource) == CheckoutViewModelBase.PaymentKind.PROMOTION &&
                    user.hasVerifiedPhoneNumber == false
                ) {
                    hideLoading()
                    val phoneNumber = user.phoneNumber
                    // A user with a phone number gets a dialog and a resent verification SMS. A
                    // user with none is sent to the add-phone-number screen instead.
                    if (!phoneNumber.isNullOrEmpty()) {
                        if (user.hasVerifiedPhoneNumber == false) {
                            val coordinator = smsCoordinator
                            val builder = DialogSpec.Builder()
                            builder.titleRes = 2132084257
                            builder.message = context.getString(2132084256, phoneNumber)
                            builder.negativeButtonRes = 2132084428
                            builder.negativeButtonAction = null
                            showDialog(builder)
                            // The SMS result tracker is registered before the resend request is
                            // executed.
                            coordinator.resultTracker.register(SmsSentAction(7), ErrorAction(13))
                            val task = coordinator.taskProvider.resendTask
                            // The request is built from the config stored under
                            // "task_resend_verification_sms". It uses the config's path, parser
                            // and error factory, a new client from its client factory, and Unit as
                            // the response type.
                            val config = task.configs.configFor("task_resend_verification_sms")
                            val parser = config.parser
                            val client = config.clientFactory.create()
                            val errorFactory = config.errorFactory
                            val path = config.path
                            val request = ApiRequest(path, parser, Unit::class.java, errorFactory, client)
                            task.executor.execute(task, request)
                        }
                    } else {
                        sendRequest(CheckoutViewModelBase.Navigation.AddPhoneNumber)
                    }
                } else {
                    viewModelScope.launch { continueCheckout(paymentSource) }
                }
            } else {
                hideLoading()
            }
            // The error is handled after the user branch. So when both a user and an error arrive,
            // the step above still runs, and then loading is hidden and the error reported.
            if (e != null) {
                hideLoading()
                reportError(null, e)
            }
            Unit
        }
