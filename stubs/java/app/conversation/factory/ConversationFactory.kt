// Stand-in for the outside messaging SDK (no registry serves it): the factory that DefaultChatSupport hands to
// ConversationKit.initialize, building the messaging session of a started kit.
package app.conversation.factory

import android.content.Context
import app.conversation.session.ActiveMessagingSession
import app.conversation.session.MessagingSession

class ConversationFactory {
    fun create(context: Context): MessagingSession = ActiveMessagingSession(context.applicationContext)
}
