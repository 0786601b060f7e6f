/*
 * Nine weights in steps of 100, from W100 to W900; the serial name and the string property of a
 * constant hold the same digits, so W400 decodes from and exposes "400".
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * CSS font weight; SerialName is the JSON value ("100" to "900").
 */
@Serializable
@SerialName("com.raltetia.network.model.FontWeight")
enum class FontWeight(val string: String) {
    @SerialName("100") W100("100"),
    @SerialName("200") W200("200"),
    @SerialName("300") W300("300"),
    @SerialName("400") W400("400"),
    @SerialName("500") W500("500"),
    @SerialName("600") W600("600"),
    @SerialName("700") W700("700"),
    @SerialName("800") W800("800"),
    @SerialName("900") W900("900"),
}
