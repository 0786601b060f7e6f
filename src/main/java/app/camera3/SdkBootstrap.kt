package app.camera3

import android.app.Application
import lanrenor.ConversationKit

interface SdkBootstrap {
	/**
	 * The ConversationKit is handed back through completion rather than returned.
	 */
	fun initialize(context: Application, completion: (ConversationKit) -> Unit)
	fun clear()
	fun setToken(token: String?)
	fun isValid(payload: Map<String, String>): Boolean
	fun initializeWith(callback: () -> Unit)
	fun showChat()
}
