/*
 * Listens for SMS Retriever broadcasts and, on a success status, takes the first word of the
 * received text as a verification code and hands it to the injected coordinator's executor.
 * Broadcasts with another action, without a Status extra or without message text are dropped
 * silently, and texts with fewer than two words are ignored. Timeouts and every other failure
 * status are only logged.
 */
package com.soldevex.feature.usermanagement.manager

import android.content.Context
import android.content.Intent
import receivers.ThreeDsReceiverBase
import app.payment.intent.SmsNotificationCoordinator
import verification.PhoneVerificationAction
import advertising.logInfo
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import javax.inject.Inject

class SmsRetrieverBroadcastReceiver: ThreeDsReceiverBase() {

    /**
     * Reading this lateinit field before it has been injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var phoneVerificationController: SmsNotificationCoordinator

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        logInfo(logTag, "onReceive")
        val intentAction = intent.action
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intentAction) {
            return
        }
        val extras = intent.extras
        // A missing extras bundle, or an EXTRA_STATUS value that is not a Status, ends handling
        // here without logging.
        val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (smsRetrieverStatus.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val smsExtras = intent.extras ?: return
                logInfo(logTag, "Success")

                // Get SMS message contents
                val message = smsExtras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String ?: return
                // The text is split on single spaces and only the first two pieces are kept. For
                // example, "482913 Xy7Qz more" gives ["482913", "Xy7Qz"]. A text with no space
                // gives one piece and is rejected below. An empty text gives [""].
                val magicTokens = message.split(" ").map(String::trim).take(2)
                if (magicTokens.size < 2) {
                    return
                }

                // The first token of the message is the verification code
                val controller = phoneVerificationController
                val verificationCode = magicTokens.first()
                // The code is wrapped in a PhoneVerificationAction that also holds the
                // coordinator, and is run through the coordinator's own executor.
                controller.executor.execute(false, PhoneVerificationAction(1, controller, verificationCode))
            }

            CommonStatusCodes.TIMEOUT -> {
                // Waiting for SMS timed out
                logFailure(smsRetrieverStatus)
            }

            else -> {
                logFailure(smsRetrieverStatus)
            }
        }
    }

    companion object {
        private const val logTag = "SmsRetrieverReceiver"

        /**
         * Shared by the timeout branch and the catch-all branch, so both log the numeric status
         * code and its message in the same way.
         */
        private fun logFailure(status: Status) {
            logInfo(logTag, "Failed, code: ${status.statusCode}, message: ${status.statusMessage}")
        }
    }
}
