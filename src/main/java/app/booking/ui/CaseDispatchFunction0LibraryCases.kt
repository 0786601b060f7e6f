// Cases of the R8-merged CaseDispatchFunction0 that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.camera3.AnalyticsTracker
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function3
import checkout.PageLoadLambda
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor
import com.stripe.android.ui.core.elements.AfterpayClearpayHeaderElement
import concurrency.TaskScope
import concurrency.Tasks
import feed.FeedRepository
import androidx.navigation.Navigator
import navstack.PopCallback
import navstack.ScreenStack
import navstack.StackEntry
import onboarding.PermissionsViewModel
import onboardingmodel.PermissionRequest
import options.OptionItem
import org.joda.time.DateTime
import paging.ListLoader
import refresh.RefreshTask
import routing.Router
import runtime.ObservedState
import scrolling.TopSnapScroller
import timepicker.TimeSelection
import analytics.AnalyticsProvider
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
            /**
             * Case 0 tracks the event first and then navigates to Destinations.Sheet.Primary with
             * the given navigator.
             */
            0 -> {
                val provider = AnalyticsProvider.FIREBASE
                (arg0 as AnalyticsTracker).trackEvent(2132083640, provider)
                val destination = Destinations.Sheet.Primary
                Router.Navigation.navigate(arg1 as Navigator, destination)
                return Unit
            }
            /**
             * Case 1 passes the option to the supplied function and discards its result.
             */
            1 -> {
                (arg0 as Function1<Any?, Any?>).invoke(arg1 as OptionItem)
                return Unit
            }
            2 -> {
                val selection = arg1 as TimeSelection
                // The hour and the minute are read from the selection and applied in that order
                // through Z and then c0 on the DateTime; the final result is returned.
                val hour = selection.hourState.intValue()
                return (arg0 as DateTime).Z(hour).c0(selection.minuteState.intValue())
            }
            3 -> {
                val stack = arg0 as ScreenStack
                // The pop callback runs only when the stack has a previous entry. notifyTop always
                // runs and receives null when entries is empty.
                if (stack.hasPrevious()) {
                    (arg1 as PopCallback).invoke()
                }
                ScreenStack.notifyTop(stack.entries.lastOrNull() as StackEntry?)
                return Unit
            }
            4 -> {
                // Case 4 starts a refresh task for the feed repository in the given scope; the
                // literal 3 is passed unchanged to Tasks.start.
                val task = RefreshTask(arg1 as FeedRepository, null)
                Tasks.start(arg0 as TaskScope, null, null, task, 3)
                return Unit
            }
            5 -> {
                val view = arg0 as MessageLogView
                var layoutManager: RecyclerView.o_2? = view.r
                if (layoutManager == null) {
                    layoutManager = null
                }
                // The target is the last position of the list, so 5 messages give 4 and an empty
                // list gives -1.
                val lastIndex = (arg1 as List<*>).size - 1
                val context: Context = view.a.context
                val scroller: androidx.recyclerview.widget.RecyclerView.SmoothScroller = TopSnapScroller(context)
                scroller.a = lastIndex
                // The scroller is handed over only when a layout manager exists, but
                // view.i.k.invoke() below runs either way.
                if (layoutManager != null) {
                    layoutManager.C0(scroller)
                }
                view.i.k.invoke()
                return Unit
            }
            6 -> {
                val viewModel = arg0 as PermissionsViewModel
                val request = arg1 as PermissionRequest
                // Finishing the location request clears its requested flag and moves the UI on to
                // a notification request. Any other request closes the view model instead.
                if (request == PermissionRequest.LOCATION) {
                    viewModel.locationSettings.setRequested(false)
                    val state = PermissionsViewModel.UiState.Requesting(PermissionRequest.NOTIFICATION)
                    viewModel.uiState.value = state
                } else {
                    PermissionsViewModel.close(viewModel, null, 7)
                }
                return Unit
            }
            7 -> {
                val loader = arg0 as ListLoader
                // Case 7 returns whatever pager.load returns. The caller's Function3 is wrapped
                // with the loader in a PageLoadLambda.
                return loader.pager.load(1, null, false, PageLoadLambda(2, loader, arg1 as Function3<*, *, *, *>))
            }
            8 -> {
                // Cases 8 and 9 forward both inputs to library functions and return their results
                // unchanged.
                return com.stripe.android.paymentsheet.ui.e(arg0 as AddPaymentMethodInteractor, arg1 as ObservedState)
            }
            9 -> {
                return com.stripe.android.ui.core.elements.b(arg0 as AfterpayClearpayHeaderElement, arg1 as Context)
            }
