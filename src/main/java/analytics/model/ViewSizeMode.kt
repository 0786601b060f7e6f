/*
 * Pairs each view size with a fixed string value; the values for FULL and COMPACT differ from
 * their names.
 */
package analytics.model

enum class ViewSizeMode(val analyticsValue: String) {
    FULL("normal"),
    TALL("tall"),
    COMPACT("small")
}
