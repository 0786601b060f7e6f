package app.analytics4

/**
 * The analytics session the tracked events belong to. Web pages opened in the app get its id as a
 * header, so their events join the same session. One session runs per app process; its id is its
 * start time in milliseconds.
 */
class AmpliSession(val sessionId: Long) {
    companion object {
        internal val current = AmpliSession(System.currentTimeMillis())
    }
}

/** The current analytics session; null while the plan has no client to track through. */
val Ampli.session: AmpliSession?
    get() = if (isLoaded()) AmpliSession.current else null
