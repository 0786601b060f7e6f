/*
 * Adapts one captured object to many callback interfaces at once. Each override casts target to
 * the type it needs and hands the event on, so an instance only works through the interfaces that
 * match its target; any other override fails with ClassCastException. Deep links start a coroutine
 * task in the handler's scope. Future resolution stores the completer on a request tracker and
 * returns a label. The car-host call looks up the navigation service.
 */
package app.booking.ui

import android.os.RemoteException

import androidx.car.app.navigation.INavigationHost
import androidx.car.app.utils.RemoteUtils

import capture.RequestTracker

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.compose.MapApplier
import com.nimbusds.jose.shaded.gson.JsonIOException
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler

import consumers.ValueConsumer

import deeplinks.DeepLinkHandler
import deeplinks.DeepLinkTask

import futures.FutureAdapter

import java.util.Objects

import jsonsupport.InstanceFactory

import mapevents.MapEvents
import mapmodel.MapMarker

import taskresults.SuccessListener

import kotlinx.coroutines.launch
import viewhost.HostView

/**
 * Forwards each callback it implements to the single captured [target].
 */
class DelegatingCallback(val target: Any?) :
    SuccessListener,
    FutureAdapter.Resolver<Any?>,
    DeepLinkListener,
    RemoteUtils.b_2<Any?>,
    ValueConsumer,
    MapEvents.MarkerClickListener,
    MapEvents.MarkerWindowListener,
    InstanceFactory {

    override fun onMarkerWindowEvent(marker: MapMarker) {
        MapApplier.g(target as MapApplier, marker)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        InitRequestHandler.b(value, target as (Any?) -> Unit)
    }

    /**
     * Scales by the host view's screen density, e.g. density 2.5 and 8 dp gives 20 px.
     */
    fun dpToPx(dp: Float): Float {
        return (target as HostView).screenDensity.density * dp
    }

    /**
     * Never returns an instance: it always throws, using target as the exception message.
     */
    override fun construct(): Any? {
        throw JsonIOException(target as String?)
    }

    @Throws(RemoteException::class)
    override fun call(): Any? {
        val host = (target as androidx.car.app.HostDispatcher).a
        // Fails with NullPointerException before any remote call when the dispatcher holds no
        // host; getHost may still throw the declared RemoteException.
        Objects.requireNonNull(host)
        return INavigationHost.Stub.asInterface(host.getHost("navigation"))
    }

    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): Any? {
        (target as RequestTracker).completer = completer
        // The tracker keeps the completer so it can resolve the future later; the returned string
        // only labels that future.
        return "RequestCompleteFuture"
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        val deepLinkValue = result.deepLink.deepLinkValue
        // Results without a link value are ignored and no task is launched.
        if (deepLinkValue != null) {
            val handler = target as DeepLinkHandler
            val task = DeepLinkTask(handler, deepLinkValue, null)
            // Launching in the handler's own scope ties the task's lifetime to that scope.
            handler.scope.launch(block = task as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    override fun onMarkerClick(marker: MapMarker): Boolean {
        return DefaultClusterRenderer.f(target as DefaultClusterRenderer<*>, marker)
    }

    override fun onSuccess(result: Any?) {
        (target as SwitchFunction).invoke(result)
    }
}
