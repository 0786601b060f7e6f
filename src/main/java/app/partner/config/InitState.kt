/*
 * Initialization outcomes, each carrying its own name as its message string.
 */
package app.partner.config

enum class InitState(val message: String) {
    INIT_FAILED("INIT_FAILED"),
    INITIALZED("INITIALZED"),
    FONT_FAILED("FONT_FAILED")
}
