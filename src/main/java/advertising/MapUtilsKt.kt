/*
 * Small map and location helpers: dropping null map values, a two-meter proximity test,
 * Map-to-Bundle conversion and fixed-format coordinate text.
 */
package advertising

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun <K> Map<K, *>.removeNullValues(): Map<K, Any> = this.filter { it.value != null }.mapValues { it.value as Any }

/**
 * Distance is spherical, in meters; a null other point counts as not nearby.
 */
fun LatLng.isWithinTwoMeters(other: LatLng?) = other?.let { (SphericalUtil.computeDistanceBetween(this, other) <= 2) } ?: false

fun Map<String, Any?>.toBundle(): Bundle = bundleOf(*this.map { it.key to it.value }.toTypedArray());

fun formatLatLng(latLng: LatLng?) = latLng?.let {
    // Six decimals at most, a US decimal point and no grouping: 48.8566123, 2.3522 gives
    // "48.856612,2.3522".
    val format = DecimalFormat("#.######")
    format.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.US)
    format.isGroupingUsed = false
    format.format(it.latitude) + "," + format.format(it.longitude)
} ?: ""
