/*
 * Acts as a two-argument callback whose arguments are read according to kind. Kind 1 treats p1 as
 * a loaded user and, when it is present, launches UserLoadedBlock in the owner view model's scope.
 * Any other kind looks in p1's list for the listing whose id matches extra. It caches that listing
 * through the owner's repository if it is not already cached, then hands it to the completion in
 * payload. When no listing matches, the completion gets null along with p2 as the error.
 */
package app.discovery.ui

import androidx.lifecycle.viewModelScope
import app.listing.data.ListingData as SpaceCacheEntry
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing as Space
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import app.home.model.NavigationItem as DiscoveryAction
import kotlinx.coroutines.launch
import driveup.DriveUpManagerImp as DriveUpManagerImpl
import viewmodel.UserLoadedBlock
import home.viewmodel.HomeViewModel as UserViewModel

// Result callback shared by several callers; kind selects which one runs.
class CallbackLambda(
    private val owner: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            1 -> {
                // A null user ends the call without launching anything.
                val user = p1 as User?
                if (user != null) {
                    val viewModel = owner as UserViewModel
                    viewModel.viewModelScope.launch(
                        block = UserLoadedBlock(viewModel, user, payload as String?, extra as DiscoveryAction?, null)
                    )
                }
            }

            else -> {
                val spaces = p1 as List<Space>?
                val listingId = extra as String?
                val onComplete = payload as (Space?, Throwable?) -> Unit
                // Ids are compared as strings, so an id of 42 matches listingId "42". A null list
                // or null listingId never matches.
                val space = spaces?.firstOrNull { it.id.toString() == listingId }
                if (space == null) {
                    onComplete(null, p2 as Throwable?)
                    return
                }
                val repo = owner as DriveUpManagerImpl
                // Checking first means a listing already in the cache is not stored again.
                if (!repo.listingRepository.isCached(SpaceCacheEntry(space))) {
                    repo.listingRepository.cacheListing(SpaceCacheEntry(space))
                }
                onComplete(space, null)
            }
        }
    }
}
