package sorting

import com.soldevex.domain.place.PlaceItem

/**
 * Orders places by their description, ignoring case; places without one come first. [direction]
 * 1 sorts A to Z, -1 Z to A.
 */
class AlphabeticalSorter(private val direction: Int) : Comparator<PlaceItem> {
    override fun compare(first: PlaceItem, second: PlaceItem): Int =
        if (first.description == null || second.description == null) compareValues(first.description, second.description)
        else direction * compareValues(first.description?.lowercase(), second.description?.lowercase())
}
