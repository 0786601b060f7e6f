/*
 * Runs a spoken confirmation of a parking search result: speakPrompt reads out the first result's
 * distance and price, and handling that speech's identifier starts listening for a yes or no. The
 * answer either publishes the chosen result or speaks a rejection whose identifier ends the voice
 * session. Speech and listening steps are tied together by string identifiers that
 * handleIdentifier and onMatched switch on.
 */
package app.places.search

import com.soldevex.jp.R

import android.app.Application
import app.auth.mfa.TextHelpers
import app.booking.ParkingViewModelBase
import app.booking.ViewModelContext
import app.callbacks.CallbackRouter
import app.camera3.AnalyticsTracker
import app.providers2.SearchResultItem
import analytics.AnalyticsProvider

class ConfirmParkingViewModel(
    analytics: AnalyticsTracker,
    app: Application,
    context: ViewModelContext,
    texts: TextHelpers
) :
    ParkingViewModelBase<BookParkingVoiceResult>(analytics, app, context, texts) {

    /**
     * Must be set before speakPrompt runs, or reading it throws.
     */
    lateinit var searchResults: List<SearchResultItem>
    /**
     * Assigned by speakPrompt and must be set before a confirmation listening result
     * arrives.
     */
    lateinit var currentResult: SearchResultItem
    /**
     * Passed to the prompt as the match count, and picks the singular follow-up text when it is
     * exactly 1; it is not derived from searchResults here.
     */
    var resultCount = 0

    override fun handleIdentifier(identifier: String) {

        when (identifier) {

            "confirm_parking_tts_id" -> {
                val confirmationMessage =
                    context.getString(R.string.bookingflow_voice_booking_does_this_convenient)

                val callback = CallbackRouter(21, this)
                startListening(
                    "confirm_parking_listening_id",
                    "space_confirmation",
                    confirmationMessage,
                    callback
                )
            }

            "user_rejects_result_tts_id" -> {
                // Marks the voice flow finished once the rejection message's identifier is
                // handled, without publishing a result.
                voiceDone.value = true
            }
        }
    }

    override fun onMatched(result: Any, identifier: String) {

        when (identifier) {

            "confirm_parking_listening_id" -> {
                // Only a result equal to true counts as yes; any other value, including null or a
                // string, is treated as no.
                val isYesResponse = (result == true)

                val event = mapOf(
                    "response" to (if (isYesResponse) "yes" else "no"),
                    "item_id" to currentResult.parkingSearchResult.id
                )
                analytics.logTimedEvent(
                    R.string.event_pgkf_conversation_space_confirmation_response,
                    event,
                    AnalyticsProvider.FIREBASE
                )
                // A yes publishes the result with the default selected index 0; a no speaks the
                // rejection under the identifier that handleIdentifier maps to setting voiceDone.
                if (isYesResponse) {
                    resultLiveData.value = BookParkingVoiceResult(currentResult)
                } else {
                    speak(
                        context.getString(R.string.bookingflow_voicecontroller_user_rejects_result),
                        "user_rejects_result_tts_id"
                    )
                }
            }

        }
    }

    override fun speakPrompt() {
        // Always offers the first result; an empty searchResults makes this throw.
        currentResult = searchResults[0]

        val distance = currentResult.parkingSearchResult.getDistance().toString()
        val price = currentResult.parkingSearchResult.getPrice().formatted

        val followup = if (resultCount == 1)
            context.getString(R.string.bookingflow_voicecontroller_other_match)
        else
            context.getString(R.string.bookingflow_voicecontroller_other_matches)

        val message =
            context.getString(
                R.string.bookingflow_voicecontroller_confirm_parking,
                distance,
                price,
                resultCount,
                followup
            )

        speak(message, "confirm_parking_tts_id")
    }
}
