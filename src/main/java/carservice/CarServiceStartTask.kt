package carservice

import com.soldevex.androidauto.JpCarService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Start-up work of the car service, run on its IO scope: keeps the car and voice preferences
 * (vehicles, payment methods, sign-in) up to date from the user's profile for as long as the
 * service runs.
 */
class CarServiceStartTask(
    private val service: JpCarService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.carAndVoicePreferencesUtil.fetchPreferences()
    }
}
