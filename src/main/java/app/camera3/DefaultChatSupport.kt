/*
 * Connects the app to ConversationKit messaging and push handling. initialize tears down any
 * existing kit, cancels its running child jobs and relaunches kit initialization on a fresh scope.
 * The one exception is a kit that was already initialized while the location provider does not
 * report GPS: then the callback simply gets the existing instance. initializeWith, showChat and
 * clear all go through initialize with the application context. isValid classifies incoming push
 * data, and for messaging pushes meant to be shown it first creates the messaging channel and
 * launches the display. setToken publishes the push token into the router's shared state.
 */
package app.camera3

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.R
import lanrenor.ConversationKit
import app.conversation.factory.ConversationFactory
import app.conversation.session.InactiveMessagingSession
import app.conversation.state.EmptyConversationState
import app.di2.InjectingApplication
import app.location.LocationProvider
import app.notification.channels.ChannelConfigurator
import app.notification.channels.MessagingChannels
import app.notification.compat.ChannelOptions
import app.push.NotificationDecision
import app.push.PushNotificationRouter
import app.push.displayNotification
import app.push.display.PushMessageDisplayer
import app.push.display.PushMessageDisplayerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class DefaultChatSupport(
    private val context: InjectingApplication,
    private val locationManager: LocationProvider,
) : SdkBootstrap {

    init {
        // The router's default icon is a shared field, so every later push it displays uses the
        // app's notification icon.
        PushNotificationRouter.defaultIconRes = R.drawable.ic_notification
    }

    /**
     * Only the success callback sets this to true, and clear's callback sets it back to false; it
     * decides whether initialize may reuse the current kit.
     */
    private var iInitialized: Boolean = false

    override fun initialize(
        application: Application,
        callback: ((ConversationKit) -> Unit)
    ) {
        // Reuse needs both conditions. If GPS is reported as the provider, or no successful
        // initialization has happened yet, the full teardown and restart runs.
        if (locationManager.isGpsProvider().not() && iInitialized) {
            callback.invoke(ConversationKit.instance())
        } else {
            // Tear down any previous session before starting a new one
            ConversationKit.current?.messaging?.invalidate()
            // The old kit is emptied in place, so anything still holding it sees an empty state,
            // an inactive session and no listeners.
            ConversationKit.current?.let { kit ->
                kit.state = EmptyConversationState
                kit.messaging = InactiveMessagingSession
                kit.eventDispatcher?.listeners?.clear()
            }
            // Only the children are cancelled. The shared job itself stays alive, so the new scope
            // below can be built on it.
            ConversationKit.job.children.forEach { it.cancel(null) }
            ConversationKit.scope = CoroutineScope(Dispatchers.Default + ConversationKit.job)
            ConversationKit.current = null

            // The language resource depends only on whether precise location permission is
            // granted.
            val language = if (locationManager.isPreciseLocationGranted()) {
                application.getString(R.string.language_en)
            } else {
                application.getString(R.string.language_universal)
            }
            // The flag is set before the caller's callback runs, so a callback that resets it, as
            // clear's does, has the last word.
            val successCallback: (ConversationKit) -> Unit = {
                iInitialized = true
                callback.invoke(it)
            }
            val failureCallback: (Throwable) -> Unit = { }
            val conversationFactory = ConversationFactory()
            // Kit initialization runs asynchronously on the new scope, so initialize returns
            // before any callback fires.
            ConversationKit.scope.launch {
                ConversationKit.initialize(
                    application,
                    language,
                    conversationFactory,
                    failureCallback,
                    successCallback
                )
            }
        }
    }

    override fun initializeWith(callback: () -> Unit) {
        initialize(
            context.applicationContext as Application
        ) { callback.invoke() }
    }

    /** Starts the kit, then opens the messaging screen from the application context. */
    override fun showChat() {
        initialize(context.applicationContext as Application) { it.messaging.showMessaging(context) }
    }

    /**
     * Returns true for any push classified as from messaging, whether or not it is displayed, and
     * false for everything else.
     */
    override fun isValid(data: Map<String, String>): Boolean {
        return PushNotificationRouter.classify(data).let { classification ->
            when (classification) {
                NotificationDecision.MESSAGING_SHOULD_NOT_DISPLAY -> true
                NotificationDecision.MESSAGING_SHOULD_DISPLAY -> {
                    when (PushNotificationRouter.classify(data)) {
                        NotificationDecision.NOT_FROM_MESSAGING -> Unit
                        NotificationDecision.MESSAGING_SHOULD_NOT_DISPLAY,
                        NotificationDecision.MESSAGING_SHOULD_DISPLAY -> {
                            // Notification channels exist only from API 26, so older devices skip
                            // channel creation and go straight to display.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                val manager =
                                    context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
                                if (manager != null) {
                                    val channelName =
                                        context.getString(R.string.messaging_notification_channel_name)
                                    val channel = MessagingChannels.create(channelName)
                                    ChannelConfigurator.configure(channel)
                                    ChannelOptions.apply(channel)
                                    manager.createNotificationChannel(channel)
                                }
                            }
                            // The displayer is created once, with a JSON parser that ignores
                            // unknown keys, and kept in the holder for later pushes.
                            val displayer = PushMessageDisplayerHolder.instance
                                ?: PushMessageDisplayer(Json { ignoreUnknownKeys = true }).also {
                                    PushMessageDisplayerHolder.instance = it
                                }
                            PushNotificationRouter.notificationDisplayer = displayer
                            // Display runs on the router's scope, so the true result is returned
                            // before the notification is actually shown.
                            PushNotificationRouter.scope.launch {
                                displayNotification(context, data)
                            }
                        }
                    }
                    true
                }

                NotificationDecision.NOT_FROM_MESSAGING -> false
            }
        }
    }

    /**
     * A null token is stored as an empty string, so the state always holds a non-null value.
     */
    override fun setToken(token: String?) {
        if (token != null) {
            PushNotificationRouter.pushTokenState.value = token
        } else {
            PushNotificationRouter.pushTokenState.value = ""
        }
    }

    /**
     * Runs a full reinitialization and then flips the flag back to false once it succeeds, so the
     * next initialize call again does the full teardown and restart.
     */
    override fun clear() {
        initialize(
            context.applicationContext as Application
        ) { iInitialized = false }
    }
}
