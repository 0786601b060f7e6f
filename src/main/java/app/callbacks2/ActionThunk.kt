/*
 * Wraps one of five parameterless actions in a single callable chosen by kind, and each branch
 * casts the three untyped slots to the types it expects. Slot contents must match the kind, or the
 * call fails with a ClassCastException only when invoked. The two secondary constructors reorder
 * their arguments so that each state lands in the slot its branch reads.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.analytics4.PageNameEvents
import app.precheckout.PreCheckoutViewModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import g2.h_2
import androidx.compose.ui.hapticfeedback.HapticFeedback

@Suppress("UNCHECKED_CAST")
class ActionThunk(
    private val primary: Any?,
    private val secondary: Any?,
    private val callback: Any?,
    private val kind: Int
) : Function0<Any?> {
    // kind 3: resets the first state and forwards the value of the second one
    constructor(onCancel: (Boolean) -> Unit, confirmedState: MutableState<Boolean>, forwardState: MutableState<Boolean>) :
        this(confirmedState, forwardState, onCancel, 3)

    // kind 4: performs haptic feedback and forwards the pending value, if a callback is set
    constructor(onSelectionChanged: ((h_2) -> Unit)?, showDialog: HapticFeedback, pending: MutableState<h_2>) :
        this(pending, showDialog, onSelectionChanged, 4)

    override operator fun invoke(): Any? = when (kind) {
        // Stores the option in the state before calling the callback, so the callback already sees
        // it as current.
        0 -> {
            primary as MutableState<Any?>
            secondary as MonthlyOption
            primary.value = secondary
            (callback as (MonthlyOption) -> Unit)(secondary)
            Unit
        }

        1 -> {
            val ui = primary as PreCheckoutViewModel.UiState.Selection
            val listing = ui.jpListing
            val vm = secondary as PreCheckoutViewModel
            // The page view is logged before the listing reaches the callback.
            vm.ampli.onPageViewed(PageNameEvents.PageName.VRM_PAGE)
            (callback as (JpListing) -> Unit)(listing)
            Unit
        }

        // Returns whatever this call returns, while every other branch returns Unit.
        2 -> OnrampKYCRefreshScreenKt.e(
            primary as () -> Unit,
            secondary as CoroutineScope,
            callback as StripeBottomSheetState
        )

        3 -> {
            (primary as MutableState<Any?>).value = false
            // Read after the reset, so if both slots hold the same state the callback receives
            // false.
            val value = (secondary as MutableState<*>).value as Boolean
            (callback as (Boolean) -> Unit)(value)
            Unit
        }

        else -> {
            (callback as ((h_2) -> Unit)?)?.let { onSelectionChanged ->
                (secondary as HapticFeedback).a(0)
                // Reached only with a non-null callback, so a null callback also skips the a(0)
                // call. A fresh h_2 is built from the field a rather than forwarding the stored
                // instance.
                val pendingValue = ((primary as MutableState<*>).value as h_2).a
                onSelectionChanged(h_2(pendingValue))
            }
            Unit
        }
    }
}
