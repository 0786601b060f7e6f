/*
 * Finishes a suspended place search. It receives predictions, a search session and an error, and
 * resumes the continuation with the error if there is one. Otherwise it turns each prediction into
 * a PlaceItem tagged with whether it is a favourite. If predictions or the session is missing, it
 * resumes with an empty list.
 */
package app.reservation.viewmodel

import kotlin.jvm.functions.Function3
import com.soldevex.data.error.GoogleApiException
import com.soldevex.domain.place.PlaceItem
import app.places.LocationType
import app.places2.Prediction
import app.places.model.SearchSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NearbyPlacesCombiner(
    private val continuation: Continuation<List<SearchLocationViewModel.SearchItem>>,
    private val viewModel: SearchLocationViewModel
) : Function3<List<Prediction>?, SearchSession?, GoogleApiException?, Unit> {
    override fun invoke(left: List<Prediction>?, right: SearchSession?, right2: GoogleApiException?) {
        // The error takes priority even when predictions and a session also arrived.
        if (right2 != null) {
            continuation.resumeWithException(right2)
        } else if (left != null && right != null) {
            // mapNotNull drops predictions without a place id.
            continuation.resume(left.mapNotNull { suggestion ->
                suggestion.placeId?.let {
                    // Google suggestions are full addresses by default, so parse them
                    // to get a name and smaller address.
                    var name = suggestion.description
                    var address: String? = null

                    if (name != null) {
                        // The name is the text before the first comma. The check commaIndex > 0
                        // keeps a leading comma from cutting the name down to an empty string.
                        val commaIndex = name.indexOf(",")
                        if (commaIndex > 0) {
                            name = name.substring(0, commaIndex)
                        }

                        val streetIndex = suggestion.description?.indexOf(",") ?: -1
                        val len: Int = suggestion.description?.length ?: 0
                        // The address starts two characters after the first comma, skipping the
                        // comma and the space after it. For example, "Cafe, 1 Main St" has its
                        // comma at 4 and gives "1 Main St". A comma in either of the last two
                        // positions leaves the address null.
                        if (streetIndex >= 0 && streetIndex + 2 in 1 until len) {
                            address = suggestion.description?.substring(streetIndex + 2, len)
                        }
                    }

                    // The same search session is stored on every item.
                    PlaceItem(
                        type = LocationType.GOOGLE_LOCATION,
                        name = name,
                        address = address,
                        location = suggestion.placeId,
                        googleSearchSession = right
                    )
                }
            }.map { item ->
                // Check if a place is already saved
                SearchLocationViewModel.SearchItem(item, viewModel.favsManager.favourites.value.contains(item))
            })
        } else {
            continuation.resume(emptyList())
        }
    }
}
