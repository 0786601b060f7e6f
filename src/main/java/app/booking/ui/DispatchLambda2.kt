package app.booking.ui

import analytics.AnalyticsProvider
import android.app.Activity
import balance.BalanceActions
import com.soldevex.common.ui.activity.WebViewActivity
import conversation.ConversationEvent
import conversation.ConversationLoadJob
import conversation.ConversationScreen
import kotlinx.coroutines.launch
import web.WebPageConfig

/**
 * Dispatches one of fifteen actions by branch; target and payload are cast per branch, so a
 * mismatched pair throws ClassCastException only when invoked.
 */
class DispatchLambda2(
    private val branch: Int,
    private val target: Any?,
    private val payload: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (branch) {
            4 -> {
                (target as String?)?.let { action ->
                    val loader = (payload as ConversationScreen).viewModel.loader
                    val job = loader.job
                    // a running load is cancelled, otherwise the opening is announced first
                    if (job != null && !job.isDone()) {
                        loader.job?.cancel(null)
                    } else {
                        loader.emit(ConversationEvent.Opening(action))
                    }
                    // A new load always starts and replaces the stored job, whether or not a
                    // previous one was cancelled; a null action does nothing at all.
                    loader.job = loader.scope.launch(block = ConversationLoadJob(loader, action, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }

            else -> {
                val actions = target as BalanceActions
                actions.analytics.track(2132083743, AnalyticsProvider.FIREBASE)
                WebPageConfig(
                    null,
                    63,
                ).apply {
                    title = actions.context.getString(2132085612)

                    path = "/dashboard/billing/balance/withdraw/"

                    includeSession = true

                    showNavigation = true

                    // The page is started from the given activity, while the title comes from
                    // actions.context.
                    val activity = payload as Activity
                    activity.startActivity(WebViewActivity.Intents.create(activity, this))
                }
                Unit
            }

        }
    }
}
