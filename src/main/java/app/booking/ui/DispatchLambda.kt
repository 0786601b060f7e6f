/*
 * Adapts three unrelated one-argument callbacks to a single function type, with the mode picking
 * how the stored target, source and extra are cast and used. Mode 0 fills in a sheet button for
 * booking help, mode 1 applies animated scale, alpha and transform origin to a Dimens, and any
 * other mode saves a user and then reports the stored user or falls back.
 */
package app.booking.ui

import androidx.compose.runtime.State
import app.anim.AnimationUpdaters
import app.common.FallbackAction
import app.dialog5.SheetDialog
import paymentrepo.UserRepository
import bookings.model.BookingsMadePage
import app.viewstate.Dimens
import app.viewstate.PlaceSheet
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.Unit

class DispatchLambda(
    private val target: Any?,
    private val source: Any?,
    private val extra: Any?,
    private val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val sheet = arg as SheetDialog.SheetBuilder.SheetButton
                val page = source as BookingsMadePage
                val booking = extra as Booking
                val navigator = target as BookingHelpNavigator
                sheet.apply {
                    textRes = 2132083374
                    // The click action is built from the same navigator, page and booking, so all
                    // three must be present for mode 0.
                    onClick = BookingHelpAction(navigator, page, booking, 0)
                }
            }
            1 -> {
                val dimens = arg as Dimens
                val panel = source as AnimationUpdaters.UpdaterHolder
                val padding = extra as AnimationUpdaters.UpdaterHolder
                val viewHolder = target as State<*>
                dimens.apply {
                    // Both scale axes read the same panel holder, so scaling stays uniform; alpha
                    // comes from the second holder and the origin from the PlaceSheet held in the
                    // state.
                    setScaleX((panel.current.value as Number).toFloat())
                    setScaleY((panel.current.value as Number).toFloat())
                    setAlpha((padding.current.value as Number).toFloat())
                    setTransformOrigin((viewHolder.value as PlaceSheet).packedValue)
                }
            }
            else -> {
                val user = arg as User
                val repo = target as UserRepository
                repo.updateUser(user)

                // The user is read back from the repository after the update instead of using the
                // argument; a null there sends control to the fallback action.
                val selected = repo.user

                if (selected != null) {
                    @Suppress("UNCHECKED_CAST")
                    val success = source as (User, Any?) -> Unit
                    success(selected, null)
                } else {
                    val fail = extra as FallbackAction
                    fail.invoke()
                }
            }
        }
        return Unit
    }
}
