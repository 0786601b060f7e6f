/*
 * Saves membershipData through the repository and shows LoadingState while it runs. Success sends
 * MembershipInfoSavedEvent. Any Exception becomes ApiErrorState for an ApiException or
 * GenericErrorState otherwise.
 */
package concession

import com.soldevex.networkutil.exceptions.ApiException

internal suspend fun ConcessionViewModel.saveMembershipData() {
    try {
        mutableState.value = ConcessionViewModel.ConcessionState.LoadingState
        concessionRepository.saveMembership(membershipData)
        mutableEvents.value = ConcessionViewModel.ConcessionEvent.MembershipInfoSavedEvent
    } catch (e: Exception) {
        mutableState.value = when (e) {
            is ApiException -> ConcessionViewModel.ConcessionState.ErrorState.ApiErrorState(e)
            else -> ConcessionViewModel.ConcessionState.ErrorState.GenericErrorState(e)
        }
    }
}
