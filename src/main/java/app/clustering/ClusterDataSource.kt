/*
 * Wraps a map-library cluster of markers as one marker whose price sums up its members. Price
 * reads cast every item to ParkingMarkerItem, both in the init equality check and in the price
 * getter. When any member is drive-up, the cluster shows a drive-up member's price. Otherwise it
 * shows the lowest member value, prefixed with the currency text of the first member.
 * isAllPricesEqual is worked out once in init, while price is recomputed on every read.
 */
package app.clustering

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import parking.search.model.Occupancy
import payment.LegacyPrice
import java.util.Locale

/**
 * Every cluster item is cast to ParkingMarkerItem when prices are read, and any other item type
 * throws.
 */
class ClusterDataSource(internal val cluster: Cluster<MarkerDataSource>) : MarkerDataSource {
    /**
     * Fixed at 1 for every cluster, whatever its members' z-indexes.
     */
    override val zIndex = 1
    override val markerType : MarkerType = MarkerType.CLUSTER
    /**
     * Always reads false, and the setter drops the value, so a cluster never shows as selected.
     */
    override var isSelected: Boolean
        get() = false
        set(value) {}
    override var isLoading = false
    val isAllPricesEqual: Boolean

    init {
        // Set once here, so it reflects the members at construction only.
        isAllPricesEqual = calculatePriceEquality()
    }

    private fun calculatePriceEquality():Boolean {
        val pricesArray = arrayListOf<LegacyPrice>()
        cluster.items.forEach { item ->
            pricesArray.add((item as ParkingMarkerItem).parkingSearchResult.getPrice())
        }
        // Compares neighbours only: [5, 5, 7] stops at i = 1. With zero or one item the loop does
        // not run and the result is true.
        for (i in 0 until pricesArray.size - 1) {
            if (pricesArray[i] != pricesArray[i + 1]) {
                return false
            }
        }
        return true // All prices are equal
    }

    override fun getPosition(): LatLng {
        return cluster.position
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float {
        return zIndex.toFloat()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact class, so a subclass instance is never equal; equal objects wrap equal
        // clusters, which matches hashCode.
        if (other == null || ClusterDataSource::class.java != other.javaClass) return false

        val that = other as ClusterDataSource?

        return cluster == that!!.cluster
    }

    override fun hashCode(): Int {
        return cluster.hashCode()
    }

    /**
     * Uses the first member's icon; on an empty cluster next() throws NoSuchElementException.
     */
    override val iconRes: Int
        get() = cluster.items.iterator().next().iconRes

    override val price: LegacyPrice?
        get() {
            val pricesArray = arrayListOf<LegacyPrice>()
            cluster.items.forEach { item ->
                pricesArray.add((item as ParkingMarkerItem).parkingSearchResult.getPrice())
            }

            // Drive-up branch: the first DRIVEUP or DRIVEUP_ONSTREET member, in iteration order,
            // wins.
            return if (containsDriveUpDataSource() && pricesArray.size != 0) {
                // Find the drive-up price from the items
                cluster.items.forEach { markerDataSource ->
                    if (markerDataSource.markerType == MarkerType.DRIVEUP ||
                        markerDataSource.markerType == MarkerType.DRIVEUP_ONSTREET
                    ) {
                        // A non-local return out of forEach, so this value is the getter's result.
                        return markerDataSource.price
                    }
                }
                // If there is no drive-up data source in the cluster, return first item in pricesArray
                pricesArray[0]
            } else {
                // E.g. members formatted "$12.50" and "$9.00" give min 9.0 and the label "$9.00";
                // a locale with a comma decimal gives "$9,00".
                val minValue = getMinPrice(pricesArray)
                // No members, or a minimum of exactly 0.0, falls back to the "0.00" price below.
                if ((pricesArray.size != 0) && minValue != 0.0) {
                    // Taken from the first member even when the minimum comes from another, so
                    // mixed currencies get the first one's prefix.
                    val currencyString = pricesArray[0].getCurrencyString()
                    LegacyPrice(
                        minValue,
                        "${currencyString}${
                            String.format(
                                Locale.getDefault(),
                                "%.2f",
                                minValue,
                            )
                        }",
                    )
                } else {
                    LegacyPrice(0.0, "0.00")
                }
            }
        }

    override val unavailable: Boolean
        get() = false

    override val occupancy: Occupancy?
        get() = null

    private fun getMinPrice(prices: List<LegacyPrice>): Double {
        if (prices.isEmpty()) {
            return 0.0 // Return 0 if the list is empty
        }

        // Starts at MAX_VALUE so the first price always replaces it.
        var minValue = Double.MAX_VALUE

        for (num in prices) {
            if (num.value < minValue) {
                minValue = num.value
            }
        }

        return minValue
    }

    /**
     * Returns the text before the first digit: "€12.00" gives "€", "12.00 €" gives "", and a null
     * formatted gives "".
     */
    private fun LegacyPrice.getCurrencyString(): String {
        val formatted = formatted ?: ""

        val end = formatted.indices.firstOrNull { index ->
            formatted[index].isDigit()
        } ?: formatted.length

        return formatted.substring(0, end)
    }

    override fun toString(): String {
        return "ClusterDataSource{cluster=$cluster}"
    }
}
