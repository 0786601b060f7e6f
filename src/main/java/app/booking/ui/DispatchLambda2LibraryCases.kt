// Cases of the R8-merged DispatchLambda2 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import analytics.AnalyticsProvider
import android.app.Activity
import balance.BalanceActions
import com.soldevex.common.ui.activity.WebViewActivity
import web.WebPageConfig
import bookingevents.BookingUpdate
import bookingsync.BookingUpdates
import checkout.PaymentPlanState
import com.soldevex.feature.checkout.ui.activity.MonthlyPaymentPlanActivity
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.paymentsheet.verticalmode.ManageScreenUIKt
import destinations.DestinationNavigationJob
import destinations.DestinationsViewModel
import dialog.DialogModel
import app.viewstate.Event
import events.EventSender
import filters.FilterLambda
import layers.Layer
import layers.LayerStack
import loading.LoadingController
import loading.LoadingJob
import media.MediaPicker
import media.PickedMedia
import options.OptionEvent
import pricing.TariffResultLambda
import refresh.RefreshController
import refresh.RefreshJob
import requests.Requester
import sheet.DismissSheetJob
import sheet.DismissibleSheet
import state.ContentComposer
import state.ContentReference
import tariffs.TariffResponse
import tasks.TaskScope
            0 -> {
                // The analytics event is tracked first. Then a Show dialog request is sent through
                // the requester, whose builder lambda captures both the requester and the handler.
                val handler = target as BookingActionHandler
                handler.analytics.track(2132083642, AnalyticsProvider.FIREBASE)
                val requester = payload as Requester
                EventSender.DefaultImpls.send(
                    requester,
                    DialogModel.Request.Show(DialogModel.Builder(RequesterDialogLambda(0, requester, handler)))
                )
                Unit
            }

            1 -> {
                (target as TaskScope).launch(block = LoadingJob(
                        payload as LoadingController,
                        null,
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }

            2 -> {
                (target as TaskScope).launch(block = RefreshJob(
                        payload as RefreshController,
                        null,
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }

            3 -> {
                val launcher = (target as PreBookCheckoutActivity).monthlyPaymentPlanLauncher
                val planState = payload as PaymentPlanState.Loaded
                val plans = planState.plans
                // months is null when no plan is selected. The launcher still gets all the plans,
                // and null as its second argument.
                val months = planState.selectedPlan?.months
                launcher.launch(MonthlyPaymentPlanActivity.Args(months, plans), null)
                Unit
            }

            5 -> {
                val media = target as PickedMedia
                val editedUri = media.editedUri
                val uri = media.uri
                // The edited URI wins over the original one. When both are null, or the listener
                // has no onResult, nothing is delivered.
                if ((editedUri ?: uri) != null) {
                    (payload as MediaPicker).listener.onResult?.invoke((editedUri ?: uri).toString())
                }
                Unit
            }

            6 -> {
                val stack = payload as LayerStack
                val current = stack.current
                val layer = target as Layer
                // Only a layer that is not the current one changes the stack. Its entries are
                // filtered with FilterLambda(9, layer), and the scope is invalidated if there is
                // one.
                if (layer != current) {
                    kotlin.collections.x_2.x(stack.entries, FilterLambda(9, layer))
                    stack.scope?.invalidate()
                }
                Unit
            }

            7 -> {
                (target as (OptionEvent.Selected) -> Unit).invoke(payload as OptionEvent.Selected)
                Unit
            }

            8 -> {
                val reference = payload as ContentReference
                (target as ContentComposer).insertContent(
                    reference.content,
                    reference.parameter,
                    reference.owner,
                )
                Unit
            }

            9 -> {
                (payload as TariffResponse?).let { response ->
                    (target as TariffResultLambda).invoke(
                        response?.tariffList,
                        response?.tariffMeta,
                    )
                }
                Unit
            }

            10 -> {
                (target as BookingUpdates).latest.postValue(payload as BookingUpdate)
                Unit
            }

            11 -> {
                ManageScreenUIKt.b(
                    target as ManageScreenInteractor,
                    payload as DisplayableSavedPaymentMethod,
                )
            }

            12 -> {
                val viewModel = target as DestinationsViewModel
                val ampli = viewModel.ampli
                val event = payload as Event
                // The event must be Requester.Destination.Tracked, or the cast throws. Its
                // tracking event is sent before the navigation job is launched with the view model
                // and the event.
                ampli.track((event as Requester.Destination.Tracked).trackingEvent)
                (androidx.lifecycle.J_2.a(viewModel)).launch(block = DestinationNavigationJob(viewModel, event, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }

            else -> {
                (target as DismissibleSheet).canDismiss().takeIf { it }?.let {
                    (payload as TaskScope).launch(block = DismissSheetJob(target, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    // A sheet that cannot be dismissed returns false and launches nothing.
                    // Otherwise DismissSheetJob is launched on the captured scope and the case
                    // returns true.
                    true
                } ?: false
            }
            else -> {
                val actions = target as BalanceActions
                // The event is tracked before the page opens. The web config gets a title from a
                // string resource, the withdraw path, the session and navigation.
                actions.analytics.track(2132083743, AnalyticsProvider.FIREBASE)
                WebPageConfig(
                    null,
                    63,
                ).apply {
                    title = actions.context.getString(2132085612)

                    path = "/dashboard/billing/balance/withdraw/"

                    includeSession = true

                    showNavigation = true

                    val activity = payload as Activity
                    // The intent is built inside apply, after every field is set, so the activity
                    // starts with the fully filled-in config.
                    activity.startActivity(WebViewActivity.Intents.create(activity, this))
                }
                Unit
            }

