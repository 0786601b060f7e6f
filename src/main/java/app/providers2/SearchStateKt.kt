/*
 * Counts both place and parking lookups as an active search.
 */
package app.providers2

fun SearchState.isSearchingState(): Boolean =
    this == SearchState.SEARCHING_PLACE || this == SearchState.SEARCHING_PARKING
