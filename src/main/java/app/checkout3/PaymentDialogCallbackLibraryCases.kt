// Cases of the R8-merged PaymentDialogCallback that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.booking2.VehicleFormFields
import app.payment.intent.AuthLifecycleObserver
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import org.joda.time.DateTime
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
            else -> (target as VehicleFormFields).sendNavCommand(VehicleFormFields.NavCommand.DialogConfirmed)
