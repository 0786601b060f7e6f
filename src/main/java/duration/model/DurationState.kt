/*
 * Holds one duration option. The two-argument constructor sets price to empty, title to null and
 * isUnknownDuration to false.
 */
package duration.model

data class DurationState(val minutes: Double?, val price: String, val selected: Boolean, val isUnknownDuration: Boolean = false, val title: String?) {
    constructor(minutes: Double?, selected: Boolean) : this(minutes, "", selected, title = null)
}
