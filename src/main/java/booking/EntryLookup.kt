/*
 * Maps each string to the SearchFilter entry whose key matches it.
 */
package booking

public fun List<String>.findMatchingEntries(): ArrayList<SearchFilter> {
    val result = ArrayList<SearchFilter>()
    for (key in this) {
        // Unknown keys are skipped and duplicate keys add duplicates, keeping input order.
        SearchFilter.entries.find { it.key == key }?.let { result.add(it) }
    }
    return result
}
