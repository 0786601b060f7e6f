/*
 * Kinds of map marker; CLUSTER marks grouped markers, UNKNOWN marks unmapped results.
 */
package app.clustering

enum class MarkerType {
    SOLDEVEX,
    CLUSTER,
    SEARCH,
    DRIVEUP,
    DRIVEUP_ONSTREET,
    SOLDEVEX_AND_RIDE,
    SOLDEVEX_EV,
    SPACE_LOCATION,
    UNKNOWN
}
