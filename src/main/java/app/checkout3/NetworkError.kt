package app.checkout3

/** Why a checkout step did not reach the server's answer. */
sealed class NetworkError : RuntimeException() {
    /** The user called the step off (e.g. closed the pre-authorisation notice). */
    class Cancelled : NetworkError()
}
