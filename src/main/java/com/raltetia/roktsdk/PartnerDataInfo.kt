package com.raltetia.roktsdk

import android.os.Parcelable
import app.partner.config.PartnerAppConfigMode
import kotlinx.parcelize.Parcelize

/**
 * What the caller asked for in one execute: its id, the view name and attributes, and the colour
 * mode. It travels to the overlay and bottom sheet activities as an intent extra.
 */
@Parcelize
data class PartnerDataInfo(
    val instanceGuid: String,
    val viewName: String,
    val attributes: Map<String, String>?,
    val timeStampedViewName: String? = null,
    val partnerAppConfigMode: PartnerAppConfigMode? = null,
) : Parcelable
