/*
 * Packs four unrelated two-argument callbacks into one function object, picked by index: 0 applies
 * a loaded listing or its error to a CheckoutViewModel, 1 acts on a fetched user for an
 * SmsNotificationCoordinator, 2 computes LazyVerticalGrid column sizes and offsets, and any other
 * index scrolls a ScrollScope by a tracked delta. Each branch casts first, second, p1 and p2 to
 * the types it expects, so a mismatch throws ClassCastException. Suppressing the visibility errors
 * lets branch 2 reach Compose members that are not public, such as LazyGridSlots.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout3

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.payment.intent.SmsNotificationCoordinator
import app.checkout5.PoaCheckoutFormModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * A two-argument callback whose behaviour is chosen by [index]; [first] and [second] are the
 * values it captures.
 */
class CallbackFunction(
    private val index: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            val model = p1 as JpListing?
            val exception = p2 as Exception?
            with(first as CheckoutViewModel) {
                // Loading is cleared first, whether a listing, an error or neither arrived; with
                // neither, nothing else happens.
                loadingState.value = false
                val operation = second as PoaCheckoutFormModel
                if (model != null) {
                    val state = datesFieldViewModel
                    state.setTimeZone(model.timezone)
                    var startDateTime = operation.startDateTime
                    if (startDateTime == null) {
                        // The fallback start is computed once, as now in the listing's time zone,
                        // and kept on the view model, so later calls reuse that same instant
                        // rather than a fresh now.
                        if (minimumStartDateTime == null) {
                            minimumStartDateTime = DateTime().withZone(DateTimeZone.forID(model.timezone))
                        }
                        startDateTime = minimumStartDateTime!!
                    }
                    // Only startDateTime can change here; the other named fields are copied over
                    // unchanged.
                    val input = operation.copy(
                        listingId = operation.listingId,
                        startDateTime = startDateTime,
                        endDateTime = operation.endDateTime,
                        searchId = operation.searchId,
                    )
                    formModel = input
                    listingFieldViewModel.listing.value = model
                    val datetimes = checkoutSummary
                    // If the summary, or below it the start and end states, hold null, the ?.copy
                    // leaves them null rather than creating a value.
                    datetimes.value = datetimes.value?.copy(
                        listingId = model.id,
                        startDateTime = input.startDateTime,
                        endDateTime = EndDateTime(input.endDateTime),
                        isManaged = model.isManaged,
                    )
                    val guard = state.startState
                    guard.value = guard.value?.copy(
                        startTime = input.startDateTime,
                    )
                    val oParam = state.endState
                    oParam.value = oParam.value?.copy(
                        endTime = EndDateTime(input.endDateTime),
                    )
                    CheckoutAnalytics.trackBeginCheckout(
                        analytics,
                        model,
                        input.searchId,
                    )
                    // A null ANPR flag counts as false, and below, null excluded payment methods
                    // count as an empty list.
                    vehicleFieldViewModel.hasAnpr = model.hasAnpr ?: false
                    vehicleFieldViewModel.countryCode = model.countryCodeOrDefault()
                    setExcludedPaymentTypes(model.excludedPaymentMethods?.toList() ?: emptyList())
                    selectVehicle(
                        vehicle = operation.vehicle,
                        checked = true,
                    )
                    applyConcessions(model, false)
                    if (input.hasSelectedMoreThanMaxItem) {
                        onMaxItemSelected(DateTime())
                    }
                } else if (exception != null) {
                    // The retry action reruns decideNextAction with the same form model.
                    error(
                        exception,
                        PostOperation {
                            decideNextAction(operation)
                        },
                    )
                }
            }
            Unit
        }

        1 -> {
            val model = p1 as User?
            val throwable = p2 as Throwable?
            if (throwable == null) {
                // A null user counts as unverified and goes through verification; a non-null
                // throwable skips this branch entirely.
                val phoneNumber = model?.hasVerifiedPhoneNumber == true
                val smsNotificationCoordinator = first as SmsNotificationCoordinator
                if (phoneNumber) {
                    smsNotificationCoordinator.showNotification()
                } else {
                    val repository = smsNotificationCoordinator.phoneNumberRepository
                    // The notification is shown through this follow-up, handed to
                    // verifyPhoneNumber together with the captured string.
                    val postOperation = PostOperation {
                        smsNotificationCoordinator.showNotification()
                    }
                    repository.verifyPhoneNumber(second as String, postOperation)
                }
            }
            Unit
        }

        2 -> {
            val density = p1 as Density
            val constraints = p2 as Constraints
            // An unbounded width cannot be split into columns, so this throws
            // IllegalStateException instead.
            check(constraints.maxWidth != Int.MAX_VALUE) {
                "LazyVerticalGrid's width should be bound by parent."
            }
            val width = constraints.maxWidth
            val arrangement = second as Arrangement.Horizontal
            val spacing = with(density) { arrangement.spacing.roundToPx() }
            // Example: width 300, GridCells.Fixed(3) and Arrangement.Start (spacing 0) give sizes
            // [100, 100, 100], and arrange then fills positions [0, 100, 200].
            val sizes = with(first as GridCells) {
                density.calculateCrossAxisCellSizes(width, spacing)
            }.toIntArray()
            val positions = IntArray(sizes.size)
            // Positions are always laid out left to right here, whatever the actual layout
            // direction.
            with(arrangement) { density.arrange(width, sizes, LayoutDirection.Ltr, positions) }
            LazyGridSlots(sizes, positions)
        }

        else -> {
            val currentValue = p1 as Float
            p2 as Float
            // Scrolls by the change since the last value and keeps track of what was consumed.
            val previousValue = first as Ref.FloatRef
            val delta = currentValue - previousValue.element
            val consumed = (second as ScrollScope).scrollBy(delta)
            // Example: previous 10, current 25 gives delta 15; if scrollBy consumes only 12,
            // element becomes 22, so the next call's delta carries the 3 not consumed.
            previousValue.element += consumed
            Unit
        }
    }
}
