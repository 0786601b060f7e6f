package app.camera3

import android.app.Application
import app.callbacks.LambdaDispatcher4
import chat.setup.ChatClient

interface SdkBootstrap {
	/**
	 * The ChatClient is handed back through completion rather than returned.
	 */
	fun initialize(context: Application, completion: (ChatClient) -> Unit)
	fun clear()
	fun setToken(token: String?)
	fun isValid(payload: Map<String, String>): Boolean
	fun register(listener: LambdaDispatcher4)
}
