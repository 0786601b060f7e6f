package app.driveup2

/**
 * The directions in which a reveal card can be swiped open: StartToEnd uncovers the start side,
 * EndToStart the end side.
 */
enum class RevealDirection {
    StartToEnd,
    EndToStart,
}
