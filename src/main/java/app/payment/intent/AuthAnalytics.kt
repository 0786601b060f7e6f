/*
 * Maps auth outcomes to analytics string resources and logs them through extension functions on
 * AnalyticsTracker. trackAuthFailure picks an error text from the API error code and logs one
 * Firebase event. trackAuthSuccess logs a Firebase and an AppsFlyer event and then sends an Ampli
 * event, with no state kept between calls.
 */
package app.payment.intent

import com.soldevex.jp.R

import analytics.AnalyticsProvider
import analytics.AuthStep
import android.content.Context
import app.analytics4.AuthMethodEvents
import app.analytics4.LoginMethodEvents
import app.camera3.AnalyticsTracker
import com.soldevex.networkutil.exceptions.ApiException

/**
 * Mapping and delegate methods for analytics auth events.
 */
object AuthAnalytics {

    // Resolves the string resource of the auth success event
    fun messageFor(isSuccess: Boolean, isSignIn: Boolean, isGoogle: Boolean): Int = when {
        // When isSignIn is true, isGoogle is never read and only isSuccess chooses between the two
        // sign-in strings, so messageFor(true, true, false) still gives auth_attempt_google.
        isSignIn && isSuccess -> R.string.auth_attempt_google
        isSignIn -> R.string.auth_attempt_email
        isGoogle && isSuccess -> R.string.registration_complete_google
        isGoogle -> R.string.registration_start_google
        isSuccess -> R.string.registration_complete
        else -> R.string.registration_start
    }

    @JvmOverloads
    fun AnalyticsTracker.trackAuthFailure(
        application: Context,
        method: AuthStep?,
        exception: Throwable,
        isSignIn: Boolean? = null,
        isSilent: Boolean = false
    ) {
        // Any non-null isSignIn, including false, counts as having an intent.
        val hasIntent = isSignIn != null
        val errorMessage: String
        if (exception is ApiException) {
            val errorCode = exception.apiError.code
            // Because hasIntent is true whenever isSignIn is passed, code 160000 takes this branch
            // for true or false and falls through only when isSignIn is null.
            if (errorCode == 160000 && (isSignIn == true || hasIntent)) {
                errorMessage = application.getString(R.string.existing_facebook_account)
            } else if (errorCode == 10008) {
                errorMessage = application.getString(R.string.deleted_facebook_account)
            } else {
                errorMessage = ""
            }
        } else {
            // Exceptions that are not ApiException, and unmatched codes, log an empty error text.
            errorMessage = ""
        }

        val failParams = mapOf(
            "method" to (method?.name ?: ""),
            "success" to false,
            "error" to errorMessage,
            "silentsignin" to isSilent
        )

        logTimedEvent(R.string.auth_fail, failParams, AnalyticsProvider.FIREBASE)
    }

    @JvmOverloads
    fun AnalyticsTracker.trackAuthSuccess(
        method: AuthStep?,
        isRegistration: Boolean,
        isSignIn: Boolean? = null,
        isSilent: Boolean = false) {
        val hasIntent = isSignIn != null
        // This reduces to isSignIn != null. For example, false gives !(true && false) = true, and
        // null gives !(true && true) = false.
        val isSign = !(isSignIn != true && !hasIntent)
        val params = mapOf(
            "method" to (method?.name ?: ""),
            "success" to true,
            "silentsignin" to isSilent
        )

        // isRegistration is passed as the isGoogle flag. With isSign false and isRegistration
        // true, Firebase gets registration_complete_google and AppsFlyer gets
        // registration_start_google.
        logTimedEvent(messageFor(true, isSign, isRegistration), params, AnalyticsProvider.FIREBASE)
        logTimedEvent(messageFor(false, isSign, isRegistration), params, AnalyticsProvider.APPSFLYER)

        if (isSign || isRegistration) {
            // The lowercased method name is matched against enum values, and a null method or no
            // match falls back to EMAIL.
            getProvider().ampli.track(AuthMethodEvents(
                authMethod = AuthMethodEvents.AuthMethod.entries.find { it.value == method?.name?.lowercase() } ?: AuthMethodEvents.AuthMethod.EMAIL,
            ))
        } else {
            getProvider().ampli.track(LoginMethodEvents(
                authMethod = LoginMethodEvents.LoginMethod.entries.find { it.value == method?.name?.lowercase() } ?: LoginMethodEvents.LoginMethod.EMAIL,
            ))
        }
    }
}
