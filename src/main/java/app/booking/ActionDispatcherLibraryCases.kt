// Cases of the R8-merged ActionDispatcher that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.lifecycle.viewModelScope
import app.payment.intent.SmsNotificationCoordinator
import app.splash.SplashScreenKt
import app.ui.dispatch.BookingsListViewModel
import bookings.session.ActiveStartStopSession
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import coroutines.CoroutineJob
import kotlinx.coroutines.launch
import coroutines.JobElement
import coroutines.JobHandle
import flow.FlowContext
import scope.FlowEmitter
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
            2 -> {
                val composer = o as Composer
                val changed = o1 as Int
                val flags = updateChangedFlags(1)
                // Recomposes the splash screen, forcing the changed flags for its single
                // parameter; the incoming flags are not used.
                SplashScreenKt.SplashScreen(target as Modifier.Companion, composer, flags)
                Unit
            }
            3 -> {
                val userOrNull = o as User?
                val errorOrNull = o1 as Throwable?
                if (errorOrNull == null) {
                    (target as SmsNotificationCoordinator).showNotification()
                }
                Unit
            }
            4 -> {
                var count = o as Int
                val element = o1 as CoroutineContext.Element
                val collectContext = element
                val key = collectContext.key
                val collectContextElement = (target as FlowContext).context.get(key)
                // Counts context elements that match the collector's context. A non-job element
                // that is not the very instance held by the collector returns Integer.MIN_VALUE,
                // which marks the contexts as different.
                count = if (key !== JobElement.JobKey) {
                    if (collectContext !== collectContextElement) Integer.MIN_VALUE else count + 1
                } else {
                    val originalJob = collectContextElement as JobElement?
                    var currentJob = collectContext as JobElement?
                    // Climb through scope coroutines to the job that started the emission
                    while (true) {
                        if (currentJob == null) {
                            currentJob = null
                            break
                        }
                        if (currentJob === originalJob) break
                        // The walk stops at the first job that is not a flow emitter. Only emitter
                        // scopes are climbed toward the collector's job, through each one's parent
                        // handle.
                        if (currentJob !is FlowEmitter) break
                        val handle = CoroutineJob.parentHandle.get(currentJob) as JobHandle?
                        currentJob = handle?.parent
                    }
                    // Throws IllegalStateException when the emitting job is not the collecting
                    // one. For example, emission from a job launched elsewhere ends the climb at a
                    // non-emitter job different from originalJob.
                    check (currentJob === originalJob) {
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of ${currentJob}, expected child of $originalJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // A matching job counts as one more element only when the collector's context
                    // has a job at all.
                    if (originalJob != null) count + 1 else count
                }
                count
            }
