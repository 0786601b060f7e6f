package app.vehicles.ui

import com.soldevex.feature.listing.data.model.domain.soldevex.space.SpaceListing
import java.util.Locale

/**
 * kind 0 expects a String, any other kind a SpaceListing; another type throws ClassCastException.
 */
internal class MappingFunction1(private val kind: Int, private val delegate: Function1<Any?, Unit>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { // passes the entered text on in upper case
                val text = p1 as String
                // Locale.ROOT keeps upper-casing the same on every device locale.
                delegate(text.uppercase(Locale.ROOT))
            }

            else -> { // passes the listing on unchanged
                val listing = p1 as SpaceListing
                delegate(listing)
            }
        }
    }
}
