/*
 * Picks meter colours for a review score and checks that review metadata carries every score it
 * needs.
 */
package payment

import com.soldevex.jp.R

/**
 * Returns a dark and light colour pair: 85 gives green, 40 gives orange and 39 gives red.
 */
fun getProgressIndicatorColor(value: Int): Pair<Int, Int> {
    return when {
        value >= 80 -> R.color.review_meter_color_green to R.color.review_meter_color_green_light
        value >= 40 -> R.color.review_meter_color_orange to R.color.review_meter_color_orange_light
        else -> R.color.review_meter_color_red to R.color.review_meter_color_red_light
    }
}

/**
 * ratingCount, feedback and summary are not checked.
 */
fun ReviewMetadata.isValid(): Boolean {
    return rating != null &&
           easyToFind != null &&
           spaceFitsVehicle != null &&
           safeLeavingVehicle != null
}
