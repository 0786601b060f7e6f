/*
 * Title-cases a string's first character in the default locale; an empty string comes back
 * unchanged.
 */
package ui.model

import java.util.Locale

object CapitalizeFirstLetter : (String) -> String {
    override fun invoke(value: String) = if (value.isNotEmpty()) {
        StringBuilder().apply {
            val firstLetter = value[0]
            // Only a lowercase first letter changes: "abc" becomes "Abc", while "1bc" stays as it
            // is.
            val firstLetterCapitalized = if (firstLetter.isLowerCase()) firstLetter.titlecase(Locale.getDefault()) else "$firstLetter"
            append(firstLetterCapitalized).append(value.substring(1))
        }.toString()
    } else value
}
