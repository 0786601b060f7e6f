// Cases of the R8-merged MultiActionTask that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import accessibility.AccessibilityStateTracker
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import bookings.BookingsStore
import cache.CacheEntry
import callbacks.CallbackHolder
import checkout.RunCheckoutStep
import com.soldevex.domain.place.PlaceItem
import com.soldevex.feature.checkout.data.manager.PreCheckoutController
import com.soldevex.feature.searchparking.ui.fragment.SearchPlaceFragment
import com.stripe.android.payments.core.authentication.DefaultPaymentNextActionHandlerRegistry
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt
import compat.ApiOutlines
import continuations.TaskContinuations
import deeplink.DeepLinkViewModel
import dispatch.BoundRunnable
import executors.CallbackExecutors
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import layout.CoordinatesHolder
import links.LinkResult
import listeners.ListenerKeys
import location.LocationSource
import location.LocationTracker
import locationcallbacks.UpdatesCallback
import regions.Region
import search.SearchPlaceViewModel
import state.StateHolder
import taskqueue.TaskQueue
import textfield.BoundAction
import threading.AppExecutors
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

        0 -> {
            // Applies a peer settings frame. Locks are taken writer first, then connection; the
            // merged settings replace peerSettings and a listener callback is queued. The settings
            // are then written while only the writer lock is held.
            val reader = first as Connection.Reader
            val settings = second as Settings
            val merged = Ref.ObjectRef<Any?>()
            val connection = reader.`this$0`
            var delta = 0L
            var streamsToUpdate: Array<Stream>? = null
            synchronized(connection.writer) {
                synchronized(connection) {
                    val previous = connection.peerSettings
                    val combined = Settings()
                    // The previous settings are merged first and the new ones second, so the
                    // result starts from what the peer had already sent.
                    combined.merge(previous)
                    combined.merge(settings)
                    merged.element = combined
                    // delta is the change in initial window size; 65535 to 131070, for example,
                    // gives +65535. Streams are snapshotted only when delta is non-zero and some
                    // exist, so an unchanged window touches no stream.
                    delta = combined.initialWindowSize().toLong() - previous.initialWindowSize()
                    if (delta != 0L && !connection.streams.isEmpty()) {
                        streamsToUpdate = connection.streams.values.toTypedArray()
                    }
                    connection.peerSettings = merged.element as Settings
                    TaskQueue.schedule(
                        connection.listenerQueue,
                        connection.connectionName + " onSettings",
                        0L,
                        MultiStepTask(0, connection, merged),
                        6,
                    )
                }
                try {
                    connection.writer.applySettings(merged.element as Settings)
                } catch (e: IOException) {
                    connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                }
            }
            val pending = streamsToUpdate
            if (pending != null) {
                // Each stream's write window is adjusted under its own lock after both connection
                // locks have been released. Only a growing window wakes threads waiting on the
                // stream.
                for (stream in pending) {
                    synchronized(stream) {
                        stream.writeWindowSize += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
        1 -> {
            val coordinates = (first as CoordinatesHolder).coordinates.invoke()
            (second as Region).boundsIn(coordinates).translate(coordinates.localToRoot(0L))
        }
        2 -> {
            val viewModel = (first as SearchPlaceFragment).getViewModel()
            val placeItem = second as PlaceItem
            // A place with no drive-up result selects id -1, and the selection is updated before
            // the navigation event is posted.
            val id = placeItem.driveUpSearchResult?.id ?: -1
            viewModel.selectedResultId.update(id)
            viewModel.navigation.value = Event(SearchPlaceViewModel.Navigation.OpenPlace(placeItem))
            Unit
        }
        3 -> {
            val url = ((first as LinkResult) as LinkResult.Found).url
            if (url != null) {
                val uri = Uri.parse(url)
                if (uri != null) {
                    val pathSegments = uri.pathSegments
                    // At least five path segments are required, and segments 0, 2 and 4 are used,
                    // so /a/x/b/y/c opens with a, b and c. Shorter paths, a null url or a null
                    // parse result do nothing.
                    if (pathSegments.size > 4) {
                        val source = pathSegments[0]
                        val medium = pathSegments[2]
                        val term = pathSegments[4]
                        val viewModel = second as DeepLinkViewModel
                        viewModel.handler.open(source, medium, term, BoundAction(3, viewModel))
                    }
                }
            }
            Unit
        }
        4 -> {
            val client = (first as LocationTracker).client
            val listener = second as LocationSource.Listener
            client.b(ListenerKeys.create(listener, UpdatesCallback::class.java.simpleName), 2418)
                .g(CallbackExecutors.DEFAULT, TaskContinuations.IGNORE_RESULT)
            Unit
        }
        5 -> {
            // Unregisters the state listener unconditionally, and the touch-exploration and
            // services listeners only when they are set; the services listener only on API 33 and
            // above.
            val tracker = first as AccessibilityStateTracker
            val accessibilityManager = second as AccessibilityManager
            accessibilityManager.removeAccessibilityStateChangeListener(tracker)
            val touchExplorationListener = tracker.touchExplorationListener
            if (touchExplorationListener != null) {
                accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationListener)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                val accessibilityServicesStateChangeListener = tracker.servicesStateListener
                if (accessibilityServicesStateChangeListener != null) {
                    AccessibilityStateTracker.Api33.removeServicesStateListener(
                        accessibilityManager,
                        ApiOutlines.asServicesListener(accessibilityServicesStateChangeListener),
                    )
                }
            }
            Unit
        }
        6 -> {
            val store = first as BookingsStore
            // Blocks the calling thread. The cached entry is loaded and posted even when it is
            // null; a blocking refresh follows only when there is no cached data; the callback
            // work is posted to the shared executor last.
            val cached = runBlocking(EmptyCoroutineContext, BookingsStore.Load(store, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) as CacheEntry?
            store.bookingsLiveData.postValue(cached)
            if (cached?.data == null) {
                runBlocking(block = BookingsStore.Refresh(store, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            }
            AppExecutors.shared.post(BoundRunnable(5, second as Function1<*, *>, store))
            Unit
        }
        /**
         * The holder is set to false before the callback runs, so the callback already sees the
         * new value.
         */
        7 -> {
            (first as StateHolder).value = false
            (second as () -> Any?).invoke()
            Unit
        }
        8 -> DefaultPaymentNextActionHandlerRegistry.a(first as DefaultPaymentNextActionHandlerRegistry, second as Context)
        9 -> UpdatePaymentMethodUIKt.f(first as StateHolder, second as UpdatePaymentMethodInteractor)
        10 -> {
            (first as CallbackHolder).callback = second as Function2<Any?, Any?, Any?>
            Unit
        }
        else -> {
            val controller = first as PreCheckoutController
            // Progress is shown even when the controller has no scope, in which case no checkout
            // step is started.
            controller.showProgress()
            val scope = controller.scope
            if (scope != null) {
                scope.launch(block = RunCheckoutStep(second as Function1<*, *>, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            Unit
        }
