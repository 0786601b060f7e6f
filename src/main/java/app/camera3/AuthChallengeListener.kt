package app.camera3

import advertising.logException
import android.app.Activity
import app.threeds.RefreshInstanceCoroutine
import app.threeds.ThreeDsFlow
import app.useraction.UserActionProcessor
import challenge.ChallengeActionCode
import challenge.ChallengeResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.soldevex.feature.usermanagement.manager.CardinalThreeDSChallengedError
import kotlinx.coroutines.launch

/**
 * Shared callback: either delivers a flag value once the remote config task completes
 * (context is the manager, activity is the flag key), or handles a 3DS challenge result
 * (context is the 3DS flow, activity is the hosting activity).
 */
class AuthChallengeListener private constructor(
	private val context: Any,
	private val listener: (Any?) -> Unit,
	private val activity: Any
) : OnCompleteListener<Void> {

	constructor(manager: FirebaseRemoteConfigManager, listener: (Any?) -> Unit, flag: FeatureFlagKey<*>) :
		this(manager as Any, listener, flag as Any)

	/**
	 * Argument order differs from the flag constructor: listener comes last here.
	 */
	constructor(context: ThreeDsFlow, activity: Activity, listener: (Any?) -> Unit) :
		this(context as Any, listener, activity as Any)

	/**
	 * Valid only in the flag role; otherwise the casts throw. The task's outcome is not checked,
	 * so the chained call runs after a failed fetch too.
	 */
	override fun onComplete(task: Task<Void>) {
		val manager = context as FirebaseRemoteConfigManager
		manager.remoteConfig.b()
			.addOnCompleteListener(CallbackAdapter(listener, manager, activity as FeatureFlagKey<*>))
	}

	fun handleAuthResult(result: ChallengeResult) {
		val flow = context as ThreeDsFlow
		val scope = flow.coroutineScope
		// The refresh launches before the action code is inspected, so it runs for every result.
		scope.launch(block = RefreshInstanceCoroutine(flow, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
		// ERROR results are logged as an exception but still passed to listener on the UI thread.
		if (result.actionCode == ChallengeActionCode.ERROR) {
			val userFacingMessage = "errorDescription: ${result.errorDescription}, errorNumber: ${result.errorNumber}"
			val cardinalErrorException = CardinalThreeDSChallengedError(userFacingMessage)
			cardinalErrorException.logException()
		}
		(activity as Activity).runOnUiThread(UserActionProcessor(3, listener, result))
	}
}
