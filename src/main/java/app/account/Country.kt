/*
 * Maps each supported country to its two-letter country code string.
 */
package app.account

enum class Country(val countryCode: String) {
    Australia("AU"),
    Austria("AT"),
    Canada("CA"),
    Denmark("DK"),
    Finland("FI"),
    France("FR"),
    Germany("DE"),
    Ireland("IE"),
    Israel("IL"),
    Italy("IT"),
    Netherlands("NL"),
    New_Zealand("NZ"),
    Norway("NO"),
    Spain("ES"),
    Sweden("SE"),
    Turkey("TR"),
    /**
     * Its code is GB rather than UK.
     */
    United_Kingdom("GB"),
    United_States("US")
}
