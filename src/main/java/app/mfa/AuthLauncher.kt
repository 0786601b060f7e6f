package app.mfa

import android.content.Intent

/**
 * Starts the Google sign-in sheet for the screen that holds it and hands the result (the account's
 * id token) to the callback that the screen sets.
 */
interface AuthLauncher {
    /** Receives the sign-in result. */
    interface Callback {
        fun onComplete(result: Any)
    }

    val callback: Callback?

    /** Sets (or, with null, drops) the screen that receives the result. */
    fun setCallback(callback: Callback?)

    /** Opens the sign-in sheet. */
    fun launch()

    /** Reads the result that the sign-in screen returned. */
    fun handleIntent(data: Intent?)

    /** Stops a sign-in in progress; its result is not delivered. */
    fun cancel()
}
