package app.checkout3

import app.booking2.VehicleFormFields
import app.payment.intent.AuthLifecycleObserver
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import kotlin.Unit
import org.joda.time.DateTime

// Shared two-argument callback; [kind] selects what is done with [target].
class PaymentDialogCallback(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Unit {

    /**
     * Each kind casts target to a different type, so a mismatched target throws
     * ClassCastException. Any kind not listed, including 1, falls to the VehicleFormFields branch.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> (target as BookingViewModel).sendNavCommand(BookingViewModel.Effect.Idle)
            2 -> {
                // A null user is ignored and no registration starts.
                val user = first as User?
                if (user != null) {
                    (target as AuthLifecycleObserver).launchRegistration()
                }
            }
            3 -> {
                // Both arguments must be non-null DateTime values.
                val start = first as DateTime
                val end = second as DateTime
                (target as (DateTime, DateTime) -> Unit)(start, end)
            }
            4 -> (target as () -> Unit)()
            else -> (target as VehicleFormFields).sendNavCommand(VehicleFormFields.NavCommand.DialogConfirmed)
        }
    }
}
