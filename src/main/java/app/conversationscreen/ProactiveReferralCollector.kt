package app.conversationscreen

import kotlinx.coroutines.flow.FlowCollector

internal class ProactiveReferralCollector<C> constructor(private val viewModel: ConversationScreenViewModel) :
    FlowCollector<C> {
    override suspend fun emit(value: C) {
        // Values must be ChannelEvent; anything other than Navigate is ignored.
        when (value as ChannelEvent) {
            is ChannelEvent.Navigate -> {
                // The referral data is attached only once per proactive notification
                if (viewModel.proactiveParams == null || viewModel.hasSentProactiveReferral) {
                    return
                }
                // The flag is read first, then set and persisted before the referral is written,
                // so a later Navigate returns early.
                val hasSentProactiveReferral = viewModel.hasSentProactiveReferral
                viewModel.hasSentProactiveReferral = true
                viewModel.storage.put("HAS_SENT_PROACTIVE_REFERRAL_DATA", true)
                val proactiveParams = viewModel.proactiveParams
                val referralInfo = if (hasSentProactiveReferral) null else proactiveParams
                val referral = viewModel.repository.proactiveReferral
                referral.proactiveNotificationId = proactiveParams
                referral.hasSendReferralInfo = referralInfo
            }
        }
    }
}
