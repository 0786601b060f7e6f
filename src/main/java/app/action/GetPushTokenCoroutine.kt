/*
 * Suspending callable that returns the push token held in ConversationKitStorage, which may be
 * null.
 */
package app.action

class GetPushTokenCoroutine internal constructor(
    private val storage: ConversationKitStorage
) {
    suspend operator fun invoke(): String? {
        return storage.pushToken
    }
}
