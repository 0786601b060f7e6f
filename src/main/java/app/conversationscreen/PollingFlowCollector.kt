package app.conversationscreen

/**
 * Builds the wait-time banner polling flow of the fragment's ViewModel and collects it.
 * Nothing happens when the fragment has no ViewModel.
 */
class PollingFlowCollector(
    private val viewFragment: MessagingFragment
) {
    suspend operator fun invoke() {
        // Without a ViewModel there is no banner service, so nothing is built or collected.
        val viewModel = viewFragment.viewModel ?: return
        val bannerService = viewModel.bannerService
        // collect below suspends until this flow completes or the coroutine is cancelled; errors
        // go to StartPollingErrorHandler.
        dn.r_2(
            dn.p_2(
                dn.q_2(
                    dn.u_2(
                        kotlinx.coroutines.flow.SafeFlow(Sp.h_2(bannerService, null)),
                        Sp.i_2(bannerService, null)
                    ),
                    Sp.j(bannerService, null)
                ),
                Sp.k_2(bannerService, null)
            ),
            StartPollingErrorHandler()::invoke
        ).collect {
            // The emitted values are not used; collecting keeps the polling running.
        }
    }
}
