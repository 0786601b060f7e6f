/*
 * Dispatches one Function3 to one of five callbacks chosen by kind, casting target differently in
 * each branch. Kind 0 adds a "{name}" placeholder for an argument to an ElementWrapper route. Kind
 * 1 forwards to onListingCheckout. Kind 2 passes three Ints to a target Function3. Kind 3 applies
 * insets to a View's padding. Every other kind passes an Offset to a target Function1.
 */
package app.nav.args

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.view.WindowInsetsCompat
import android.content.Intent
import android.view.View
import app.listings.NearbyListing
import com.soldevex.driveup.search.ui.view.onListingCheckout
import app.extensions.InitialPadding
import app.featureflags.FeatureFlag
import app.places.LocationType
import checkout.model.DriveUpCheckoutData
import com.soldevex.domain.place.PlaceItem
import com.soldevex.driveup.search.ui.view.SearchDriveUpActivity
import androidx.compose.ui.geometry.Offset
import androidx.navigation.NavType
import androidx.navigation.CollectionNavType

class NavLambda(private val kind: Int, private val target: Any) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val index = p1 as Int
                val argumentName = p2 as String
                val type = p3 as NavType<*>
                val wrapper = target as ElementWrapper
                // An element becomes a query parameter when its type is an CollectionNavType or it is optional;
                // otherwise it is a path segment.
                val kind = if (type is CollectionNavType<*> || wrapper.serializer.descriptor.isElementOptional(index)) {
                    ElementWrapper.Kind.QUERY
                } else {
                    ElementWrapper.Kind.PATH
                }
                when (kind) {
                    // For argument "id" on path "detail", the path becomes "detail/{id}".
                    ElementWrapper.Kind.PATH -> wrapper.path = wrapper.path + "/" + "{$argumentName}"
                    // The query value is the placeholder itself, so the name appears both as key
                    // and inside braces.
                    ElementWrapper.Kind.QUERY -> wrapper.addQuery(argumentName, "{$argumentName}")
                }
            }
            1 -> {
                // The drive-up search screen's own handler (moved to SearchDriveUpActions.kt).
                (target as SearchDriveUpActivity).onListingCheckout(p1 as NearbyListing, p2 as String, p3 as Boolean)
            }
            2 -> {
                val itemCount = p1 as Int
                val pageCount = p2 as Int
                val currentIndex = p3 as Int
                (target as Function3<Int, Int, Int, Any?>).invoke(itemCount, pageCount, currentIndex)
            }
            3 -> {
                // p1 is not used in this branch or in the last one.
                val insets = p2 as WindowInsetsCompat
                // Left, top and right padding are restored from initialPadding unchanged; only the
                // bottom adds insets.a() to its initial value.
                val initialPadding = p3 as InitialPadding
                (target as View).setPadding(
                    initialPadding.left,
                    initialPadding.top,
                    initialPadding.right,
                    insets.a() + initialPadding.bottom,
                )
            }
            else -> {
                // The Offset is built from change.c and passed to the target Function1.
                val change = p2 as PointerInputChange
                (target as Function1<Offset, Any?>).invoke(Offset(change.c))
            }
        }
        // Every branch returns Unit, including the ones that call a target function returning
        // Any?.
        return Unit
    }
}
