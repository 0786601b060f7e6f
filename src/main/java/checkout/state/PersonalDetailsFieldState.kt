/*
 * Holds the personal details field's state, with its mode from the nested sealed class; two mode
 * checks also log an event.
 */
package checkout.state

import app.camera3.AnalyticsTracker
import analytics.AnalyticsProvider
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import com.soldevex.jp.R

data class PersonalDetailsFieldState(
    val isLoading: Boolean = false,
    val isDisabled: Boolean = false,
    val user: User? = null,
    val state: PersonalDetailsState = PersonalDetailsState.EditableState,
) {

    fun isEditableState(): Boolean = state == PersonalDetailsState.EditableState

    /**
     * Each call that returns true calls fetchConfig with the edit event for Firebase, so repeated
     * checks repeat it; false calls nothing.
     */
    fun isEditPhoneState(analytics: AnalyticsTracker): Boolean =
        (state == PersonalDetailsState.EditPhoneState).also {
            // string resource id
            if (it) analytics.fetchConfig(R.string.event_personal_details_edit, AnalyticsProvider.FIREBASE)
        }

    /**
     * Same side effect as isEditPhoneState, with the same edit event resource.
     */
    fun isActiveState(analytics: AnalyticsTracker): Boolean =
        (state == PersonalDetailsState.ActiveState).also {
            // string resource id
            if (it) analytics.fetchConfig(R.string.event_personal_details_edit, AnalyticsProvider.FIREBASE)
        }

    sealed class PersonalDetailsState {
        object EditableState : PersonalDetailsState()
        object EditPhoneState : PersonalDetailsState()
        object ActiveState: PersonalDetailsState()
    }
}
