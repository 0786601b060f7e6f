/*
 * Maps the rokt_ad_placement flag string to a placement, or null if none matches.
 */
package payment

import app.camera3.FeatureFlagKey
import app.camera3.FeatureFlagSource

fun FeatureFlagSource.roktPlacementPosition(): RoktPlacement? =
    RoktPlacement.fromString(this.getFlag(FeatureFlagKey<String?>(null, "rokt_ad_placement")))
