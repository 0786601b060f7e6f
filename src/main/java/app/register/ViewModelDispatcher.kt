/*
 * Single-argument callback whose kind selects the view model and the action: a boolean marketing
 * opt-out flag written into register state, a navigation tap by index on the home screen, or a
 * search query update. The home branch logs analytics by item type and then posts a navigation
 * event, except for one type that hands off to the action handler instead.
 */
package app.register

import analytics.AnalyticsProvider
import app.analytics4.EngagementEvent
import app.home.model.NavigationItem
import home.viewmodel.HomeViewModel
import app.register.RegisterViewModel.RegisterScreenState
import weldelix.WeldeLixViewModel
import app.discovery.ui.CallbackLambda
import kotlin.NoWhenBranchMatchedException

/**
 * Kind 0 expects a RegisterViewModel receiver and kind 1 a HomeViewModel; every other kind expects
 * an WeldeLixViewModel.
 */
class ViewModelDispatcher(
    val kind: Int,
    val receiver: Any,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val booleanValue = o as Boolean
                val t = (receiver as RegisterViewModel).state
                var value: RegisterScreenState
                // The compare-and-set loop rereads the state and retries, so a concurrent state
                // change is not overwritten.
                do {
                    value = t.value
                } while (!t.compareAndSet(value, value.copy(marketingOptOutSelected = booleanValue)))
                return Unit
            }
            1 -> {
                val intValue = (o as Number).toInt()
                val receiver = receiver as HomeViewModel
                // getOrNull turns an out-of-range index, such as 7 with five items, into a no-op
                // instead of an exception.
                val c: NavigationItem? = receiver.uiStateHolder.uiStateFlowReadOnly.value.navigation.items.getOrNull(intValue)
                if (c != null) {
                    val v = receiver.analytics
                    // Branching on ordinal ties this code to the enum's declaration order: adding
                    // or reordering types shifts the cases, and ordinals above 13 throw.
                    when (c.type.ordinal) {
                        // These types navigate without logging.
                        0, 1, 4, 10, 11 -> {
                        }
                        2 -> {
                            v.logEvent(2132083730, AnalyticsProvider.FIREBASE)
                        }
                        3 -> {
                            v.logEvent(2132083735, AnalyticsProvider.FIREBASE)
                        }
                        5 -> {
                            v.logEvent(2132083729, AnalyticsProvider.FIREBASE)
                        }
                        6 -> {
                            v.logEvent(2132083737, AnalyticsProvider.FIREBASE)
                        }
                        7 -> {
                            v.logEvent(2132083731, AnalyticsProvider.FIREBASE)
                        }
                        8 -> {
                            v.logEvent(2132083738, AnalyticsProvider.FIREBASE)
                        }
                        9 -> {
                            // Type 9 never posts NavigateTo. Without extras or a situation string
                            // nothing happens; otherwise the action handler receives a callback
                            // instead.
                            val c1 = c.extras
                            if (c1 != null) {
                                val s = c1.getString("situation")
                                if (s != null) {
                                    val d = CallbackLambda(receiver, s, c, 1)
                                    receiver.actionHandler.handle(false, d)
                                }
                            }
                            return Unit
                        }
                        13 -> {
                            v.logEvent(2132083734, AnalyticsProvider.FIREBASE)
                        }
                        12 -> {
                            val w = receiver.ampli
                            w.track(EngagementEvent(2))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Reached for every handled type except 9, after its logging.
                    receiver.events.post(HomeViewModel.HomeEvent.NavigateTo(c))
                }
                return Unit
            }
            else -> {
                val s = o as String
                val receiver = receiver as WeldeLixViewModel
                // Writing the query value is the only effect, and no validation or trimming is
                // applied.
                receiver.query.value = s
                return Unit
            }
        }
    }
}
