/*
 * Lists the ad placement slots, each tied to the string that names it in configuration.
 */
package payment

enum class RoktPlacement(
    val value: String
) {
    TOP_BANNER("RoktTopBanner"),
    ACCESS_INSTRUCTION("RoktAccessInstructions"),
    BOTTOM("RoktBottom"),
    ;

    companion object {
        /**
         * Unknown or null input yields null.
         */
        fun fromString(input: String?): RoktPlacement? {
            return entries.firstOrNull {
                it.value == input
            }
        }
    }
}
