/*
 * Small string helpers: parsing hex colours into ARGB ints, capitalising the first letter,
 * filtering to ASCII, and describing an error in one line.
 */
package app.raltetia.info

import retrofit2.HttpException
import java.util.Locale

internal object TextFormatUtils {
    /**
     * Short forms have each digit doubled: "#abc" becomes "ffaabbcc" and "#8abc" becomes
     * "88aabbcc". Alpha always comes first, so eight digits are read as AARRGGBB. A string without
     * "#" or with another length throws IllegalArgumentException.
     */
    fun parseHexColor(hexColor: String): Int {
        require(hexColor.startsWith("#")) { "Invalid hex color format: $hexColor" }
        val sanitizedString = hexColor.substring(1)
        val hexColorValue =
            when (sanitizedString.length) {
                3 -> {
                    val a = "ff"
                    val rgb = sanitizedString.map { it.toString().repeat(2) }.joinToString("")
                    a + rgb
                }
                4 -> {
                    sanitizedString.map { it.toString().repeat(2) }.joinToString("")
                }
                6 -> {
                    val a = "ff"
                    a + sanitizedString
                }
                8 -> {
                    sanitizedString
                }
                else -> {
                    throw IllegalArgumentException("Invalid hex color length: ${sanitizedString.length}")
                }
            }
        // Parsing as Long and then truncating to Int lets an alpha of 0x80 or more, such as
        // "ffaabbcc", become a negative Int with the same bit pattern; any non-hex digit throws
        // NumberFormatException.
        return hexColorValue.toLong(16).toInt()
    }

    fun capitalizeFirst(s: String): String {
        if (s.isNotEmpty()) {
            val firstChar = s[0]
            val capitalizedFirstChar =
                if (firstChar.isLowerCase()) {
                    firstChar.uppercase(Locale.ENGLISH)
                } else {
                    firstChar.toString()
                }
            return capitalizedFirstChar + s.substring(1)
        }
        return s
    }

    fun filterAscii(text: String): String {
        // Characters outside the ASCII range are removed, including both halves of a surrogate
        // pair.
        return text.filter { it.code in 0..127 }
    }

    fun describeError(error: Throwable): String {
        return if (error is HttpException) {
            "ErrorCode: ${error.code()}, Message: ${error.message()}, Body: ${error.response()?.errorBody()?.string()}"
        } else {
            "$error, Stacktrace: ${error.stackTrace.contentToString()}"
        }
    }
}
