/*
 * Reports a back action by sending Back on the view model's event channel.
 */
package app.conversation.extension

internal suspend fun ConversationExtensionViewModel.processBack() {
  eventChannel.send(ExtendCheckoutViewModel.Back)
}
