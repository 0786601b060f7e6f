/*
 * Phases a search passes through, including its error state.
 */
package app.providers2

enum class SearchState {
    IDLE,
    SEARCHING_PLACE,
    SEARCHING_PARKING,
    ERROR,
}
