/*
 * Runs one of several unrelated actions chosen by an integer kind when the dispatcher is invoked
 * with no arguments. The two constructor values are cast to whatever types that kind expects, so a
 * kind paired with the wrong values fails with a ClassCastException at the first cast. The actions
 * include logging an analytics event before showing a car screen, posting a cache entry,
 * forwarding a selection, searching a slot table for a value and passing its path on, opening a
 * web view, building an enum descriptor and launching a pager coroutine. Any kind outside 0 to 9
 * falls through to the pager case.
 */
package app.actions

import analytics.AnalyticsProvider
import analytics.model.ConversationEntry
import android.app.Activity
import androidx.car.app.ScreenManager
import kotlinx.coroutines.CoroutineScope
import an.g_2
import app.context.AppContextHolder
import app.ui7.WebViewState
import bookings.cache.RecentBookingsCacheStore
import booking.cache.RecentBookingsCacheEntry
import checkout.quavemex.QuaveMexCarScreen
import com.soldevex.common.ui.activity.WebViewActivity
import com.stripe.android.link.ui.wallet.h
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.stripe.android.uicore.utils.c
import container.ContainerMapper
import kotlinx.coroutines.flow.StateFlow
import h1.a_2
import h1.c_2
import h1.h_2
import h1.l_2
import app.checkout5.PreBookCheckoutFormModel
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import quavemex.model.QuaveMexSearchResult
import androidx.compose.runtime.RememberObserverHolder
import V0.i1_2
import androidx.compose.foundation.pager.PagerState
import x0.r_2
import kotlin.collections.emptyList
import kotlinx.coroutines.launch

class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
        /**
         * The result is whatever the chosen branch yields: Unit for the posting and forwarding
         * cases, an EnumDescriptor for kind 9 and a Boolean for the pager case.
         */
        override fun invoke(): Any? = when (kind) {
            0 -> {
                val screen = first as QuaveMexSearchScreen
                val searchResult = second as QuaveMexSearchResult
                // The event is logged with the item id, hourly price and title before the car
                // screen is changed.
                screen.preferences.logTimedEvent(2132083616, mapOf("item_id" to searchResult.id, "hourly_price" to searchResult.price.value, "display_title" to searchResult.title), AnalyticsProvider.FIREBASE)
                // The new QuaveMexCarScreen reuses the same search result, and its
                // PreBookCheckoutFormModel is keyed by that result's id and displayId.
                screen.carContext.getCarService(ScreenManager::class.java).e(QuaveMexCarScreen(screen.carContext, screen.application, searchResult, PreBookCheckoutFormModel(searchResult.id, searchResult.displayId)))
            }

            1 -> (first as RecentBookingsCacheStore).recentBookings.postValue(second as RecentBookingsCacheEntry)
            2 -> {
                (first as ContainerMapper).mapper?.invoke(second as ConversationEntry.ConversationEventSelection)
                // The mapper is nullable, so when it is null nothing runs, and this branch returns
                // Unit whatever the mapper returns.
                Unit
            }
            3 -> {
                // Generic type arguments are erased, so this cast only checks for Function1 and a
                // wrong parameter type fails later, inside the call.
                val invokedFunc = first as Function1<Any?, Unit>
                h(second as Function0<Unit>, invokedFunc)
            }
            4 -> PaymentSheetViewModel.o0(first as PaymentSheetViewModel, second as EventReporter)
            5 -> com.stripe.android.paymentsheet.verticalmode.a(first as ManageScreenInteractor, second as DisplayableSavedPaymentMethod)
            6 -> c(first as Function1<Any?, Any?>, second as StateFlow<*>)
            7 -> {
                val composer = (first as h_2).a
                val slots = composer.c
                var parent: l_2? = null
                // Finds the first group node or slot that holds the value, either directly or wrapped
                val reader = slots.g()
                try {
                    var group = 0
                    // Groups are scanned in order and the first match wins. A match is the value
                    // itself or a RememberObserverHolder whose a holds it, compared by identity.
                    groupLoop@ while (group < slots.d) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? RememberObserverHolder)?.a === second) {
                                // A null index records that the group's own node matched rather
                                // than one of its data slots.
                                parent = l_2(group, null)
                                break@groupLoop
                            }
                        }
                        val groups = reader.b
                        val dataStart = i1_2.c(groups, group)
                        val nextGroup = group + 1
                        // The data of a group ends where the next group's data begins, read at
                        // offset 4 of its five-int record, or at reader.e for the last group. For
                        // example, a dataStart of 10 and a next start of 13 give a groupSize of 3,
                        // so indexes 0 to 2 are checked.
                        val groupSize = (if (nextGroup < reader.c) groups[nextGroup * 5 + 4] else reader.e) - dataStart
                        var index = 0
                        while (index < groupSize) {
                            val node2 = reader.h(group, index)
                            if (node2 === second || (node2 as? RememberObserverHolder)?.a === second) {
                                parent = l_2(group, index)
                                break@groupLoop
                            }
                            index++
                        }
                        group = nextGroup
                    }
                } finally {
                    // Sitting in finally, this runs on every exit from the scan, including the
                    // labelled break and any exception.
                    reader.c()
                }
                val foundParent = parent
                // a_2 receives the matched group's path with composer.k0() appended, or an empty
                // list when no slot held the value.
                a_2(if (foundParent != null) {
                    // A second reader is opened because the first was already finished in the
                    // finally block above.
                    val pathReader = slots.g()
                    val groupPath = try {
                        c_2.c(pathReader, foundParent.a, foundParent.b)
                    } finally {
                        pathReader.c()
                    }
                    groupPath + composer.k0()
                } else {
                    emptyList()
                })
            }
            8 -> {
                val context = first as AppContextHolder
                // The config fetch is started before the web view opens.
                context.analytics.fetchConfig(2132083742, AnalyticsProvider.FIREBASE)
                val webViewState = WebViewState().apply {
                    title = context.application.getString(2132085611)
                    // subtitle holds the relative path that the web view loads.
                    subtitle = "/dashboard/parking-spaces"
                    enabled = true
                    visible = true
                }
                (second as Activity).startActivity(WebViewActivity.WebViewIntents.getWebViewIntent(second, webViewState))
            }
            9 -> {
                val actionMapper = first as EnumSerializer
                // The existing b is returned when set. Otherwise a new EnumDescriptor is built from every
                // entry of a on each call, and nothing here stores it.
                actionMapper.b ?: run {
                    val serialName = second as String
                    val serialName2 = EnumDescriptor(serialName, actionMapper.a.size)
                    actionMapper.a.forEach {
                        serialName2.k(it.name, false)
                    }
                    serialName2
                }
            }
            else -> {
                val carouselState = first as PagerState
                // The coroutine is launched only when c() is true, and the Boolean tells the
                // caller whether one was started.
                if (carouselState.c()) {
                    (second as CoroutineScope).launch(block = r_2(carouselState, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    true
                } else {
                    false
                }
            }
        }
}
