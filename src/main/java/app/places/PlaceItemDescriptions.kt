/*
 * Joins description and subDescription, adding ", " only when description isn't blank; a null
 * description counts as empty.
 */
package app.places

import com.soldevex.domain.place.PlaceItem

fun PlaceItem.describe(): String {
    val current = description.orEmpty()
    val sub = subDescription
    if (sub != null) {
        return (if (current.isNotBlank()) "$current, " else current) + sub
    }
    return current
}
