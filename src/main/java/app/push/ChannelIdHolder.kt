package app.push

/** The notification channel that messaging pushes are posted to. */
enum class ChannelIdHolder(val id: String) {
   DEFAULT_CHANNEL_ID("MESSAGING_NOTIFICATION_CHANNEL_ID"),
}
