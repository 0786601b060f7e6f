/*
 * Matches a route string against a deep-link pattern held for one destination. matchRoute wraps
 * the route in a URI and asks the pattern for arguments. On success it returns a match that
 * carries the pattern's exactness and its matched path-segment count. Having no pattern, or no
 * matching arguments, yields null.
 */
package app.ui3

import android.net.Uri
import android.os.Bundle
import common.LazyValue
import navgraph.Destination
import navgraph.PairStateHolder

class RouteMatcher(
    @JvmField val destination: Destination
) {
    @JvmField
    val deepLinks = ArrayList<PairStateHolder>()

    @JvmField
    var uriPattern: String? = null

    @JvmField
    var routeDeepLink: LazyValue? = null

    @JvmField
    var routePattern: String? = null

    @JvmField
    var id: Int = 0

    @JvmField
    val arguments = LinkedHashMap<String, Any?>()

    fun matchRoute(route: String): Destination.DeepLinkMatch? {

        // With no holder there is no route pattern to match against.
        val pair = routeDeepLink
            ?.value as PairStateHolder?

        if (pair != null) {

            // The fixed prefix lets the route parse as a URI whose path is the route, so it can be
            // matched like any deep link.
            val uri = Uri.parse("android-app://androidx.navigation/$route")

            val bundle: Bundle? = pair
                .matchingArguments(uri, arguments)

            if (bundle != null) {

                val segmentCount = pair
                    .matchingPathSegmentCount(uri)

                // Only the bundle, exactness and segment count vary; the last two values are
                // always false and -1.
                return Destination.DeepLinkMatch(destination, bundle
                    , pair
                        .isExactDeepLink, segmentCount, false
                    ,
                    -1)
            }
        }

        return null
    }
}
