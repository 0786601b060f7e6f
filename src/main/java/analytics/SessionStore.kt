package analytics

/**
 * The backend session id that the attribution events carry: set from the api_session_id cookie by
 * the cookie jar, read and cleared by the analytics tracker. Callers lock on the store while they
 * read or replace the session.
 */
class SessionStore {
    /** A session id and the time (epoch millis) it expires at. */
    class Session(val id: String, val expiresAt: Long) {
        /** A session with no id that counts as expired from [expiresAt] on. */
        constructor(expiresAt: Long) : this("", expiresAt)
    }

    var currentSession: Session? = null
}
