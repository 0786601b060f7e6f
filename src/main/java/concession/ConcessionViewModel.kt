/*
 * Drives the concession membership form. It edits membershipData, publishes Content, Loading or
 * Error states through state, and signals scan, saved and close through events. membershipData is
 * lateinit and must be assigned before any method reads it. Scans and saves store a trimmed
 * number, and a save then runs saveMembershipData in viewModelScope.
 */
package concession

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.model.ConcessionMembershipData
import checkout.concessions.ConcessionRepository
import kotlinx.coroutines.launch

class ConcessionViewModel(
    internal val concessionRepository: ConcessionRepository,
) : ViewModel() {
    /**
     * The mutable holders are internal so the saveMembershipData extension can post to them, while
     * observers get only read-only LiveData.
     */
    internal val mutableState = MutableLiveData<ConcessionState>()
    /**
     * Events are held as a LiveData value, so a newly attached observer receives the last event
     * again.
     */
    internal val mutableEvents = MutableLiveData<ConcessionEvent>()
    val state: LiveData<ConcessionState> = mutableState
    val events: LiveData<ConcessionEvent> = mutableEvents

    lateinit var membershipData: ConcessionMembershipData

    fun publishMembershipContent() {
        val title = membershipData.client.title
        // This reads supporterNumber, while the other publishers read membershipNumber.
        val numb = membershipData.supporterNumber
        mutableState.value = ConcessionState.ContentState(numb, title)
    }

    /** The icon beside the number field opens the card scanner. */
    fun onActionInfoClicked() {
        mutableEvents.value = ConcessionEvent.ScanMembershipCardEvent
    }

    /** A cancelled scan reports null contents and changes nothing. */
    fun onMembershipCardScanned(contents: String?) {
        if (contents == null) return
        membershipData = membershipData.copy(membershipNumber = contents.trim())
        onMembershipDataChanged()
    }

    /** Publishes the typed or scanned number so the form (and its save button) follows it. */
    fun onMembershipDataChanged() {
        // A null membershipNumber is shown as an empty string.
        mutableState.value = ConcessionState.ContentState(membershipData.membershipNumber.orEmpty(), membershipData.client.title)
    }

    fun onActionSaveClicked(data: String) {
        // The number is trimmed before the save starts; for example, " 123 " is saved as "123".
        membershipData = membershipData.copy(membershipNumber = data.trim())
        viewModelScope.launch { saveMembershipData() }
    }

    fun onActionCloseClicked() {
        mutableEvents.value = ConcessionEvent.CloseEvent
    }

    sealed class ConcessionState {
        object LoadingState : ConcessionState() {
            override fun toString(): String = "Loading"
        }

        data class ContentState(val membershipNumber: String, val membershipName: String) : ConcessionState() {
            override fun toString(): String =
                "Content(membershipNumber=$membershipNumber, membershipName=$membershipName)"
        }

        /**
         * ApiErrorState marks ApiException failures, and GenericErrorState marks any other
         * exception.
         */
        sealed class ErrorState(val cause: Exception) : ConcessionState() {
            class GenericErrorState(cause: Exception) : ErrorState(cause)
            class ApiErrorState(cause: Exception) : ErrorState(cause)
        }
    }

    sealed class ConcessionEvent {
        object ScanMembershipCardEvent : ConcessionEvent() {
            override fun toString(): String = "ScanMembershipCard"
        }

        object MembershipInfoSavedEvent : ConcessionEvent() {
            override fun toString(): String = "MembershipInfoSaved"
        }

        object CloseEvent : ConcessionEvent() {
            override fun toString(): String = "Close"
        }
    }
}
