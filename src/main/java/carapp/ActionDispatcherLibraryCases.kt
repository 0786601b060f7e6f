// Cases of the R8-merged ActionDispatcher that no class of this app constructs (Android Auto's first generation and other screens' lambda bodies). Kept aside, out of the build.
import account.AccountRefresher
import app.activityresult.SwitchingClickListener
import activityresult.createRegistrationConfig
import activityresult.finishWithResult
import advertising.removeNullValues
import analytics.AnalyticsProvider
import android.content.Context
import androidx.car.app.ScreenManager
import androidx.lifecycle.MutableLiveData
import apirequests.ApiRequestParams
import app.avatar.AvatarImageState
import app.avatar.AvatarImageStateHolder
import booking.dialogs.CancelBookingDialog
import breakdowninfo.showBreakdownInfo
import callbacks.RefreshCallback
import carbooking.BookingMessageScreen
import carbooking.BookingPaneScreen
import guide.ui.CellData
import cellupdates.CellStateUpdate
import chat.ChatCallbackHolder
import checkoutdomain.CheckoutItem
import checkoutflow.CheckoutController
import checkout.model2.EndDateTime
import com.soldevex.common.ui.activity.MainActivity
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.checkout.ui.activity.ExtendCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PoaCheckoutActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.soldevex.feature.checkout.ui.fragment.PoeCheckoutFragment
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.home.ui.view.HomeActivity
import com.stripe.android.core.model.CountryCode
import com.stripe.android.core.networking.AnalyticsRequestV2Storage
import com.stripe.android.core.networking.SendAnalyticsRequestV2Worker
import com.stripe.android.link.LinkActivity
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.view.CardFormView
import app.conversation.extension.ConversationExtensionFragment
import conversation.extension.ui.ConversationExtensionRendering
import conversation.extension.ui.ConversationExtensionState
import lanrenor.ConversationEventListener
import analytics.model.ConversationEntry
import app.conversationslist.ConversationsListAction
import app.conversationslist.ConversationsListFragment
import app.camera3.FeatureFlagKey
import databinding.ActivityPreBookCheckoutBinding
import app.compose.lambdas.DatePickerState
import fragmentcallbacks.FragmentCallback
import itemlist.ItemListAdapter
import kotlin.NoWhenBranchMatchedException
import navigation.NavCommand
import pickers.setupDateValues
import scrolling.ScrollPositionState
import statevalues.SeekBarHolder
import stateupdates.StateUpdate
import app.textselection.contextmenu.ActionModeHost
import unreadmessages.ConversationBannerType
import unreadmessages.UnreadMessagesState
import app.checkout3.ExtendCheckoutViewModel
import viewmodel.PreBookCheckoutViewModel
import viewutils.hide
import viewutils.show
import app.ui7.WebViewState
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
            /**
             * Case 0 finishes a booking's load on the car screen. It clears the loading flag, logs
             * a timed analytics event for the booking and its listing, then pushes a screen chosen
             * by the listing's drive-up flag.
             */
            0 -> {
                val booking = o1 as Booking
                val screen = d1 as BookingsScreen

                screen.isLoading = false

                val analytics = screen.analytics
                analytics.logTimedEvent(
                    2132083618,
                    removeNullValues(
                        mapOf(
                            Pair("booking_id", booking.id),
                            Pair("item_id", booking.listing.id)
                        )
                    ),
                    AnalyticsProvider.FIREBASE,
                )

                // driveupOnly is nullable, and comparing it with true treats null as false. A
                // drive-up-only listing gets the message screen; any other gets the booking pane,
                // with true as its last argument.
                val driveupOnly = booking.listing.driveupOnly == true
                val carContext = screen.carContext

                if (driveupOnly) {
                    val screenManager = carContext.getCarService(ScreenManager::class.java)
                    screenManager.push(BookingMessageScreen(carContext, booking))
                } else {
                    val screenManager = carContext.getCarService(ScreenManager::class.java)
                    val application = screen.application
                    screenManager.push(BookingPaneScreen(carContext, application, booking, true))
                }
                return Unit
            }
            /**
             * Case 1 shows or hides the home activity's progress indicator according to the
             * Boolean argument.
             */
            1 -> {
                val show = o1 as Boolean
                val activity = d1 as HomeActivity

                if (show) {
                    activity.progressController.showProgress()
                } else {
                    activity.progressController.hideProgress()
                }
                return Unit
            }
            /**
             * Case 2 rebuilds an avatar rendering. It copies the old state into a fresh builder,
             * applies CellStateUpdate with the cell from d1 to that state, and returns a new
             * holder built from the builder.
             */
            2 -> {
                val rendering = o1 as AvatarImageStateHolder

                val builder = AvatarImageStateHolder.Builder()

                builder.state = rendering.state

                val cell = d1 as CellData.AvatarCell
                val stateUpdate = CellStateUpdate(1, cell)
                builder.state = stateUpdate.invoke(builder.state) as AvatarImageState

                return AvatarImageStateHolder(builder)
            }
            /**
             * Case 3 puts o1 into the LiveData given in d1 with setValue, which must run on the
             * main thread.
             */
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = d1 as MutableLiveData<Any?>

                liveData.setValue(o1)
                return Unit
            }
            /**
             * Case 7 asks an open action mode to recompute its content rect; with no action mode
             * it does nothing.
             */
            7 -> {
                val host = d1 as ActionModeHost

                val actionMode = host.actionMode
                actionMode?.invalidateContentRect()
                return Unit
            }
            /**
             * Case 9 rebuilds a conversation extension rendering. The state goes through
             * StateUpdate(6), and the callbacks it sets are taken from the fragment in d1.
             */
            9 -> {
                val rendering = o1 as ConversationExtensionRendering
                val builder = ConversationExtensionRendering.Builder()

                builder.state = rendering.state

                val stateUpdate = StateUpdate(6)

                builder.state = stateUpdate.invoke(builder.state) as ConversationExtensionState

                val fragment = d1 as ConversationExtensionFragment
                builder.onWebSdkUpdateTitle = fragment.onWebSdkUpdateTitle
                builder.onWebViewError = fragment.onWebViewError

                // The same close handler serves both the web SDK close and the close button, so
                // both end the same way.
                val onWebSdkClose = fragment.onWebSdkClose
                builder.onWebSdkClose = onWebSdkClose
                builder.onCloseButtonClicked = onWebSdkClose

                builder.onRetryButtonClicked = fragment.onRetryButtonClicked
                builder.onUrlUpdated = fragment.onUrlUpdated
                builder.onPageLoadingComplete = fragment.onPageLoadingComplete
                builder.onBackButtonClicked = fragment.onBackButtonClicked

                return ConversationExtensionRendering(builder)
            }
            /**
             * Case 10 compares two checkout items by id only, so items with equal ids match even
             * when their other fields differ.
             */
            10 -> {
                val item = o1 as CheckoutItem
                val other = d1 as CheckoutItem

                return item.id == other.id
            }
            /**
             * Case 11 fills the dialog's date and time pickers from the string array, using the
             * dialog's selected date.
             */
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val dates = o1 as Array<String>
                val dialog = d1 as NorvoZaDialog

                val datePicker = dialog.binding.datePicker
                val timePicker = dialog.binding.timePicker

                setupDateValues(datePicker, dates, timePicker, dialog.selectedDate)
                return Unit
            }
            /**
             * Case 12 returns a copy of the unread-messages state set to the see-latest banner,
             * with a string resource and colours from the message log's theme; the passed state is
             * not changed.
             */
            12 -> {
                val state = o1 as UnreadMessagesState
                val view = d1 as MessageLogView

                val string = view.context.getString(2132085763)

                val theme = view.i.state.theme
                val onElevatedColor = theme.onElevatedColor
                return state.copy(
                    ConversationBannerType.SEE_LATEST,
                    string,
                    true,
                    onElevatedColor,
                    onElevatedColor,
                    theme.elevatedColor,
                )
            }
            /**
             * Case 13 sets the picker state's date to the given milliseconds value.
             */
            13 -> {
                val millis = o1 as Long
                val d = d1 as DatePickerState
                d.setDateMillis(millis)
                return Unit
            }
            /**
             * Case 14 replaces the adapter's items, then calls refresh so the list shows them.
             */
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val items = o1 as List<Nothing>
                val adapter = d1 as ItemListAdapter

                adapter.items = items
                adapter.refresh()
                return Unit
            }
            /**
             * Case 15 casts o1 to a selection, which throws on any other type. It then dispatches
             * Open and then Close to the list's view model, in that order.
             */
            15 -> {
                o1 as ConversationEntry.Selection
                val fragment = d1 as ConversationsListFragment

                fragment.conversationsListScreenViewModel.dispatchAction(ConversationsListAction.Open)
                fragment.conversationsListScreenViewModel.dispatchAction(ConversationsListAction.Close)
                return Unit
            }
            /**
             * Case 16 compares two nullable listeners with ==, so two nulls count as equal.
             */
            16 -> {
                val listener = o1 as ConversationEventListener?
                val other = d1 as ConversationEventListener?

                return listener == other
            }
            /**
             * Case 17 passes the Float progress to the seek bar holder.
             */
            17 -> {
                val progress = o1 as Float
                val holder = d1 as SeekBarHolder

                holder.setProgress(progress)
                return Unit
            }
            /**
             * Case 18 hands the chosen conversation item to the holder's callback.
             */
            18 -> {
                val item = o1 as ConversationEntry.Item
                val callbackHolder = d1 as ChatCallbackHolder

                callbackHolder.callback.invoke(item)
                return Unit
            }
            /**
             * Case 19 opens the URL in WebViewActivity; d1 must be a Context, because it both
             * builds and starts the intent.
             */
            19 -> {
                val url = o1 as String

                // The WebViewState is created with null, and only its url is set before the intent
                // is built.
                val webViewState = WebViewState(null)
                webViewState.url = url

                val context = d1 as Context
                val intent = WebViewActivity.getWebViewIntent(context, webViewState)
                context.startActivity(intent)
                return Unit
            }
            /**
             * Case 20 refreshes the user only when the Throwable in o1 is null; a non-null one
             * returns Unit without a refresh.
             */
            20 -> {
                val throwable = o1 as Throwable?
                if (throwable == null) {
                    val refresher = d1 as AccountRefresher
                    refresher.userManager.refreshUser(true, RefreshCallback(3, refresher))
                }
                return Unit
            }
            /**
             * Cases 21 to 26 each cast d1 and o1, pass both to a static call on the named class,
             * and return its result as it is.
             */
            21 -> {
                val storage = d1 as AnalyticsRequestV2Storage
                val context = o1 as Context

                return SendAnalyticsRequestV2Worker.Companion.a(storage, context)
            }
            22 -> {
                val linkActivity = d1 as LinkActivity
                val callback = o1 as androidx.activity.a_2

                return LinkActivity.L(linkActivity, callback)
            }
            23 -> {
                val stripeApiRepository = d1 as StripeApiRepository
                val params = o1 as ApiRequestParams

                return StripeApiRepository.N(stripeApiRepository, params)
            }
            24 -> {
                val baseSheetViewModel = d1 as BaseSheetViewModel
                val event = o1 as USBankAccountFormViewModel.AnalyticsEvent

                return USBankAccountFormArguments.Companion.d(baseSheetViewModel, event)
            }
            25 -> {
                val value = o1 as Boolean
                val defaultUpdatePaymentMethodInteractor = d1 as DefaultUpdatePaymentMethodInteractor

                return DefaultUpdatePaymentMethodInteractor.d(defaultUpdatePaymentMethodInteractor, value)
            }
            26 -> {
                val cardFormView = d1 as CardFormView
                val countryCode = o1 as CountryCode

                return CardFormView.h(cardFormView, countryCode)
            }
            /**
             * Case 27 opens the route URL from the cancel dialog: the dialog's context builds the
             * intent and the dialog starts it. requireContext throws if the dialog is not
             * attached.
             */
            27 -> {
                val url = o1 as String

                val cancelBookingDialog = d1 as CancelBookingDialog
                val context = cancelBookingDialog.requireContext()

                val intent = WebViewActivity.getRouteIntent(context, url)

                cancelBookingDialog.startActivity(intent)
                return Unit
            }
            28 -> {
                // Moves the anchor by the delta, clamped to [0, max], and carries the fractional rest over.
                val delta = o1 as Float

                val state = d1 as ScrollPositionState

                // remainder holds the fraction lost to rounding on the previous call, so small
                // deltas add up. Example: anchor 10, delta 0.3, remainder 0.4 and max 20 give
                // target 10.7. Nothing clamps, consumed is 0.7, the anchor moves by 1 to 11, and
                // remainder becomes -0.3.
                val target = state.anchor.position() + delta + state.remainder

                val coerced = target.coerceIn(0.0f, state.maxAnchor.position())
                val withinBounds = target == coerced

                val anchor = state.anchor
                val consumed = coerced - anchor.position()

                // Math.round on a Float returns an Int, so the anchor only moves in whole steps.
                val rounded = Math.round(consumed)
                anchor.setPosition(anchor.position() + rounded)

                state.remainder = consumed - rounded

                // When clamping happened, the amount actually used is returned instead of the full
                // delta. Example: anchor 19, delta 5, remainder 0 and max 20 give target 24,
                // clamped to 20. consumed is 1, the anchor moves to 20, remainder becomes 0, and 1
                // is returned.
                if (!withinBounds) {
                    return consumed
                } else {
                    return delta
                }
            }
