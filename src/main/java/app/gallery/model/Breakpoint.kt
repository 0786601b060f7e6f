/*
 * Lists the named breakpoints used as keys in the models' breakpoint maps.
 */
package app.gallery.model

enum class Breakpoint(val value: String) {
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop"),
    ;

    /**
     * fromValue compares names case-insensitively, so "mobile" gives Mobile. A string that matches
     * no entry gives null.
     */
    companion object {
        /**
         * Get Breakpoint from String Value
         */
        fun fromValue(value: String) = Breakpoint.entries.firstOrNull { it.value.equals(value, true) }
    }
}
