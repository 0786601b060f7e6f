package places

import com.soldevex.domain.place.PlaceItem

/** The place's text as the user picked it (its description); null without a place or text. */
fun placeDescription(place: PlaceItem?): String? = place?.description

/** The search term a place stands for: its description (see [placeDescription]). */
fun describe(place: PlaceItem?): String? = placeDescription(place)
