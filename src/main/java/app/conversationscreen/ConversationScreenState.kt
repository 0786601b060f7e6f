/*
 * Holds everything the conversation screen renders as one data class whose properties all have
 * defaults, so a no-argument instance is a complete empty state and changes are made by copying
 * with new values.
 */
package app.conversationscreen

import app.field.DisplayedForm
import app.messaging5.ListItem
import analytics.model.ConversationEntry.LoadMoreStatus
import app.messaging5.MessagingTheme
import app.messaging5.Sender
import lanrenor.ConnectionStatus
import message.Conversation
import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerType

/**
 * The two map properties are mutable, and a data class copy() is shallow, so a copy shares those
 * same map objects and a change made through one state also shows in every copy made from it.
 */
internal data class ConversationScreenState(
  val messagingTheme: MessagingTheme = MessagingTheme.EMPTY,
  val title: String = "",
  val description: String = "",
  val toolbarImageUrl: String = "",
  val messageLog: List<ListItem> = listOf(),
  val conversation: Conversation? = null,
  val blockChatInput: Boolean = false,
  val connectionStatus: ConnectionStatus? = null,
  val gallerySupported: Boolean = true,
  val cameraSupported: Boolean = true,
  val composerText: String = "",
  val mapOfDisplayedForms: MutableMap<String, DisplayedForm> = mutableMapOf(),
  val typingUser: Sender = Sender.Unknown,
  val showDeniedPermission: Boolean = false,
  val loadMoreStatus: LoadMoreStatus = LoadMoreStatus.NONE,
  val shouldAnnounceMessage: Boolean = false,
  val shouldSeeLatestViewVisible: Boolean = false,
  val isAttachmentsEnabled: Boolean = false,
  val status: ConversationStatus = ConversationStatus.IDLE,
  val scrollToTheBottom: Boolean = false,
  val mapOfDisplayedPostbackStatuses: MutableMap<String, PostbackStatus> = mutableMapOf(),
  val showPostbackErrorBanner: Boolean = false,
  val postbackErrorText: String = "",
  val authorizationToken: String? = null,
  val waitTimeBannerType: WaitTimeBannerType = WaitTimeBannerType.b_2,
  val isFormFocused: Boolean = false,
  val accessibilityTitle: String = "",
)
