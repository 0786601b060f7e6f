package app.checkout.ui2

import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

/** Runs one of several callbacks, selected by [kind], against [target]. */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : (Any?) -> Any? {
    /**
     * Each kind casts value and target to fixed types, so a mismatched pair throws
     * ClassCastException. The result depends on kind: Unit for side effects, Boolean for handled
     * requests and matches, or a rebuilt object the caller must keep.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        else -> {
            // Every kind outside 0 to 28 lands here. The value is only cast to Booking, and the
            // rating background is applied.
            value as Booking
            val activity = target as LeaveReviewActivity
            activity.applyRatingBackground(activity.binding)
            Unit
        }
    }
}
