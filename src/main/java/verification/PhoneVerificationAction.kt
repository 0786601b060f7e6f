package verification

import app.payment.intent.SmsNotificationCoordinator

/**
 * A phone-verification step handed to the coordinator's executor. Kind 1: verify the number with the
 * code read from the verification SMS.
 */
class PhoneVerificationAction(
    private val kind: Int,
    private val coordinator: SmsNotificationCoordinator,
    private val code: String,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> coordinator.verifyMobileNumber(code)
        }
    }
}
