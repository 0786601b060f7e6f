/*
 * Suspending callable that writes its fixed clientId under the "CLIENT_ID" key of the storage's
 * inner storage.
 */
package app.action

class SaveClientIdCoroutine internal constructor(
    private val storage: ConversationKitStorage,
    private val clientId: String
) {
    suspend operator fun invoke() {
        storage.storage.set("CLIENT_ID", clientId, String::class.java)
    }
}
