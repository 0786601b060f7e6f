/*
 * Parcelable wrapper around an optional color mode, so it can be passed in a Bundle or an Intent.
 */
package app.partner.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PartnerAppConfigMode(val colorMode: ColorMode?) : Parcelable
