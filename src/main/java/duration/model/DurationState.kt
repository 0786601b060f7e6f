package duration.model

data class DurationState(val minutes: Double?, val price: String, val selected: Boolean, val isUnknownDuration: Boolean = false, val title: String?) {
    /**
     * Leaves price empty, title null and isUnknownDuration false.
     */
    constructor(duration: Double?, selected: Boolean) : this(duration, "", selected, title = null)
}
