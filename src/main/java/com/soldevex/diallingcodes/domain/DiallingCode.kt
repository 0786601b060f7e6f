package com.soldevex.diallingcodes.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiallingCode(
    @SerialName("dial_code")
    val dialCode: String?,
    @SerialName("country_code")
    val countryCode: String?,
    var countryName: String?,
    var isDefault: Boolean = false
) {
    /** The dial code ("+44"): the text of a dialling-code field that shows this code as the chosen one. */
    override fun toString() = dialCode.orEmpty()

    companion object {
        /**
         * Each read builds a new instance, so changing countryName or isDefault on it never
         * affects later reads.
         */
        val unitedKingdom: DiallingCode
            get() = DiallingCode("+44", "GB", "United Kingdom")
    }
}
