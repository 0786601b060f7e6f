/*
 * Runs a short voice dialogue asking whether to navigate to the space. Speaking and listening come
 * from ParkingViewModelBase, and their callbacks are routed back here by identifier. onStart
 * speaks the question; when that finishes, it listens for yes or no and logs the answer. Yes sets
 * navigationConfirmed; no speaks a decline message, and the end of that message sets
 * navigationDeclined.
 */
package app.ui.dispatch

import com.soldevex.jp.R

import android.app.Application
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsProvider
import app.auth.mfa.TextHelpers
import app.booking.ParkingViewModelBase
import app.booking.ViewModelContext
import app.booking.mapOfPair
import app.camera3.AnalyticsTracker

class NavigateToSpaceViewModel(
    analytics: AnalyticsTracker,
    app: Application,
    context: ViewModelContext,
    textHelpers: TextHelpers
): ParkingViewModelBase<Boolean>(analytics, app, context, textHelpers) {
    /** True once the driver says yes to navigating to the space: the dialogue's result. */
    val navigationConfirmed: MutableLiveData<Boolean>
        get() = resultLiveData

    /** True once the driver said no and the decline message was spoken: the dialogue is over. */
    val navigationDeclined: MutableLiveData<Boolean>
        get() = voiceDone

    override fun onStart() {
        speak(
            application.getString(R.string.confirmation_tts_at_departure),
            NAVIGATE_TO_SPACE_TTS_ID
        )
    }

    override fun onSpeechFinished(identifier: String) {
        when(identifier){
            NAVIGATE_TO_SPACE_TTS_ID -> {
                // The trailing lambda is onStart, so whenever the base class invokes it the
                // question is spoken again from the beginning.
                safeSpeakAndListen(
                    id = NAVIGATE_TO_SPACE_LISTENING_ID,
                    layout = "nav_confirmation",
                    clause = application.getString(R.string.soldevex_help_system_yes_or_no)
                ) { onStart() }
            }
            NAVIGATE_TO_SPACE_USER_DECLINE_ID -> {
               navigationDeclined.value = true
            }
        }
    }

    override fun onListeningResult(result: Boolean, identifier: String) {
        // Only answers to this dialogue's listening id count, and the answer is logged as yes or
        // no before it is acted on.
        if (identifier == NAVIGATE_TO_SPACE_LISTENING_ID) {
            analytics.logTimedEvent(
                event = R.string.event_user_confirmed_mfa,
                data = mapOfPair("response", if (result) "yes" else "no"),
                AnalyticsProvider.FIREBASE
            )
            if (result) {
                navigationConfirmed.value = true
            } else {
                speak(application.getString(R.string.soldevex_help_system_navigation_declined), NAVIGATE_TO_SPACE_USER_DECLINE_ID)
            }
        }
    }

    /**
     * These identifiers tag each speech and listening request so the callbacks above can tell them
     * apart; they must stay distinct.
     */
    companion object {
        internal const val NAVIGATE_TO_SPACE_LISTENING_ID = "navigate_to_space_listening_id"
        internal const val NAVIGATE_TO_SPACE_TTS_ID = "navigate_to_space_tts_id"
        internal const val NAVIGATE_TO_SPACE_USER_DECLINE_ID = "navigate_to_space_user_decline_id"
    }

}
