/*
 * Converts a two-character country code into a flag emoji; strings of any other length come back
 * unchanged.
 */
package app.uikit.effects

fun String.toFlagEmoji(): String {
    if (this.length != 2) {
        return this
    }
    val up = uppercase()
    return buildString {
        for (char in up) {
            when (char) {
                in 'A'..'Z' -> {
                    // Shift A-Z into the regional indicator symbol range
                    val codePoint = 127397 + char.code
                    append(String(Character.toChars(codePoint)))
                }
                else -> {
                    // Digits and symbols are copied as they are, so the result is not always a
                    // flag.
                    append(char)
                }
            }
        }
    }
}
