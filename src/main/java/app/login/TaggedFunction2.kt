package app.login

import analytics.AnalyticsProvider
import app.booking.ui.BookingHelpNavigator as ScreenTracker

/**
 * Two-argument callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class TaggedFunction2(@JvmField val kind: Int, @JvmField val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is ignored; kind and target come from the last two.
     */
    constructor(unusedKind: Int, kind: Int, target: Any?) : this(kind, target)

    override fun invoke(first: Any?, second: Any?): Any? {
        val receiver = target
        return when (kind) {
            else -> {
                (receiver as ScreenTracker).analytics.logEvent(2132083767, AnalyticsProvider.FIREBASE)
                Unit
            }
        }
    }
}
