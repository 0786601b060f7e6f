package app.driveup2

/**
 * Effect run by the search bar when it is launched.
 */
suspend fun SearchBarEffect(state: n1.C_2) {
    // Forwards to n1.C_2.c and suspends for as long as that call does.
    n1.C_2.c(state)
}
