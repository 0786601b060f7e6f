/*
 * Maps a facility's id to the drawable icon shown for it and returns an Android resource id marked
 * @DrawableRes. The lookup compares the id string with the constants in Facilities, so each known
 * id except two picks exactly one icon. START_STOP, HAS_MULTIPLE_ENTRY and any unknown id all give
 * 0, which Android treats as no resource. Callers must therefore handle 0 as "no icon".
 */
package app.listing.model

import androidx.annotation.DrawableRes
import app.R

@DrawableRes
fun Facilities.drawableResource(): Int =
    when (id) {
        Facilities.CAR_PARKED_FOR_YOU -> R.drawable.ic_car_parked_for_you
        Facilities.HAS_CCTV -> R.drawable.ic_feature_cctv
        Facilities.HAS_CARWASH -> R.drawable.ic_feature_carwash
        Facilities.SECURITY_CODE -> R.drawable.ic_feature_security_code
        Facilities.HAS_EV_CHARGING -> R.drawable.ic_feature_ev_charging
        Facilities.HAS_DISABLED_ACCESS -> R.drawable.ic_feature_disabled_access
        Facilities.IS_GATED -> R.drawable.ic_feature_gated
        Facilities.HAS_KEYFOB -> R.drawable.ic_feature_keyfob
        Facilities.HAS_SECURITY_GUARDS -> R.drawable.ic_feature_security_guards
        Facilities.HAS_PERMIT -> R.drawable.ic_feature_has_permit
        // HAS_LIGHTNING holds the value "has_lighting", so the id "has_lighting" maps to the
        // lighting icon.
        Facilities.HAS_LIGHTNING -> R.drawable.ic_feature_lighting
        Facilities.IS_HIGH -> R.drawable.ic_feature_is_high
        Facilities.IS_LOW -> R.drawable.ic_feature_is_low
        Facilities.IS_NARROW -> R.drawable.ic_feature_is_narrow
        Facilities.IS_SHELTERED -> R.drawable.ic_feature_is_sheltered
        Facilities.IS_UNDERGROUND -> R.drawable.ic_feature_is_underground
        Facilities.HAS_24_7_ACCESS -> R.drawable.ic_feature_24_7_access
        Facilities.HAS_TOILETS -> R.drawable.ic_feature_toilets
        Facilities.IS_WIDE -> R.drawable.ic_feature_wide
        Facilities.PARK_AND_RIDE -> R.drawable.ic_feature_park_and_ride
        Facilities.SINGLE_ENTRY -> R.drawable.ic_feature_single_entry
        Facilities.HAS_TRANSFERS -> R.drawable.ic_feature_has_transfer
        Facilities.ALLOWS_OVERNIGHT -> R.drawable.ic_feature_allows_overnight
        Facilities.VALET_INCLUDED -> R.drawable.ic_feature_valet_included
        Facilities.PARK_AND_STROLL -> R.drawable.ic_feature_park_and_stroll
        Facilities.TERMINAL -> R.drawable.ic_feature_terminal
        Facilities.MEET_AND_GREET -> R.drawable.ic_feature_meet_and_greet
        Facilities.ON_AIRPORT -> R.drawable.ic_feature_on_airport
        // These two known ids get no icon and return the same 0 as the else branch for unknown
        // ids, for example "start_stop" gives 0.
        Facilities.START_STOP, Facilities.HAS_MULTIPLE_ENTRY -> 0
        else -> 0
    }
