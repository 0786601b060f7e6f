package push

/**
 * Variants of the search loader, identified by their string value.
 */
enum class SearchLoaderType(val value: String) {
    DEFAULT("default"),
    NO_MINIMUM("bpg_no_minimum"),
    THREE_SECOND_MINIMUM("bpg_minimum_three_seconds");

    companion object {
        /**
         * Resolves the SearchLoaderType from its string value, falling back to DEFAULT.
         */
        fun fromString(input: String?): SearchLoaderType {
            // Matching is exact and case-sensitive. Null or unknown values resolve to DEFAULT.
            return entries.firstOrNull { it.value == input } ?: DEFAULT
        }
    }
}
