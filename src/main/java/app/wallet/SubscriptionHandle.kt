package app.wallet

/** A running subscription to updates; [dispose] ends it. */
fun interface SubscriptionHandle {
    fun dispose()
}
