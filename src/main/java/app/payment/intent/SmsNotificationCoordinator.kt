package app.payment.intent

import com.soldevex.jp.R

import androidx.core.app.NotificationCompat.Builder
import android.app.Notification
import app.camera3.applyDefaultStyle
import app.camera3.NotificationHelper
import paymentrepo.AddPhoneNumberTask
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

class SmsNotificationCoordinator(
        private val smsRetrieverApi: SmsRetrieverApi,
        private val userManager: UserManager,
        private val jpNotificationManager: NotificationHelper,
        private val phoneNumberRepository: AddPhoneNumberTask
) {

    private val listeners = mutableListOf<Listener>()

    /** Starts listening for the verification SMS on the retriever API. */
    val smsRetriever = SmsRetrieverSession(smsRetrieverApi)

    /**
     * Duplicates are not checked; a listener added twice gets onUpdate twice.
     */
    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun onSmsReceived() {
        // Every listener is notified before the notification is shown.
        listeners.forEach { it.onUpdate() }

        showNotification()
    }

    fun removeListener(listener: Listener) {
        // Removes every occurrence, so a listener added twice is fully removed.
        listeners.iterator().run {
            while (hasNext()) {
                if (next() == listener) {
                    remove()
                }
            }
        }
    }

    /**
     * Verifies the phone number with [code] (from a verification link). A failed user fetch skips
     * the notification; a user whose number is already verified gets it at once, otherwise it is
     * shown once the number is verified, and the verified user is loaded again.
     */
    fun verifyMobileNumber(code: String) {
        userManager.fetchUser(false) { user: User?, throwable: Throwable? ->
            if (throwable == null) {
                if (user?.hasVerifiedPhoneNumber == true) {
                    showNotification()
                } else {
                    phoneNumberRepository.verifyPhoneNumber(code) { error ->
                        if (error == null) {
                            // The user is loaded again, so the app sees the number verified.
                            userManager.refreshUser()
                            showNotification()
                        }
                    }
                }
            }
        }
    }

    /**
     * Posted on the jp_general_channel_v1 channel at low priority, with id 7.
     */
    private fun showNotification() {
        val context = jpNotificationManager.context
        val builder = Builder(context, "jp_general_channel_v1")
        builder.applyDefaultStyle(context)
        builder.setContentTitle(context.getString(R.string.sms_receiving))
        builder.setContentText(context.getString(R.string.sms_receive_sub))
        builder.setPriority(Notification.PRIORITY_LOW)
        builder.setOnlyAlertOnce(true)

        jpNotificationManager.showNotification(7, builder.build())
    }

    /** Runs the verification steps handed over by the SMS retriever receiver. */
    val executor = SessionExecutor(userManager)

    /**
     * Runs a step at once when the session is signed in, or when [skipLogin] says no session is
     * needed; a step that needs a session while none is signed in is dropped.
     */
    class SessionExecutor(private val userManager: UserManager) {
        fun execute(skipLogin: Boolean, action: Runnable) {
            if (skipLogin || userManager.session.isAuthenticated()) action.run()
        }
    }

    /** The SMS retriever session that waits for the verification code (the profile's verify). */
    val verifier: SmsRetrieverSession get() = smsRetriever

    /** Starts waiting for the verification SMS, answering the callbacks set on [verifier]. */
    fun startVerification() = smsRetriever.startListening(smsRetriever.onStarted, smsRetriever.onFailed)

    /** The dialog shown while the code sent to [phoneNumber] is awaited. */
    fun createVerificationDialog(context: android.content.Context, phoneNumber: String): app.dialog5.InfoDialog.Builder =
        app.dialog5.InfoDialog.Builder().apply {
            setTitle(R.string.sms_verification_title)
            setMessage(context.getString(R.string.sms_verification_message, phoneNumber))
        }

    interface Listener {
        fun onUpdate()
    }
}
