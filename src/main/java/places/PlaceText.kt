package places

import com.soldevex.domain.place.PlaceItem

/** The place's text as the user picked it (its description); null without a place or text. */
fun placeDescription(place: PlaceItem?): String? = place?.description
