// Stand-in for the outside messaging SDK (no registry serves it): the messaging facade that the app opens the
// messaging screen through (kit.messaging.showMessaging()) and that DefaultChatSupport invalidates on teardown.
package app.conversation.session

import android.content.Context
import android.content.Intent
import lanrenor.ConversationsListScreenActivity

interface MessagingSession {
    /** Opens the messaging screen from the application context. */
    fun showMessaging()

    /** Opens the messaging screen from [context]. */
    fun showMessaging(context: Context)

    /** Ends the session; later calls open nothing. */
    fun invalidate()
}

/** The session of a kit that was torn down: it shows nothing. */
object InactiveMessagingSession : MessagingSession {
    override fun showMessaging() = Unit
    override fun showMessaging(context: Context) = Unit
    override fun invalidate() = Unit
}

/** The session of a started kit: it opens the user's conversations list until it is invalidated. */
class ActiveMessagingSession(private val appContext: Context) : MessagingSession {
    @Volatile
    private var valid = true

    override fun showMessaging() {
        if (valid) {
            appContext.startActivity(
                Intent(appContext, ConversationsListScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun showMessaging(context: Context) {
        if (valid) {
            // Outside an activity (the application context) the screen needs a task of its own.
            val intent = Intent(context, ConversationsListScreenActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun invalidate() {
        valid = false
    }
}
