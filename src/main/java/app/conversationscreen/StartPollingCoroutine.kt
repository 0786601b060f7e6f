package app.conversationscreen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Coroutine: while the fragment's view is at least started, collects the ViewModel's
 * polling flow.
 */
class StartPollingCoroutine(
    private val fragment: MessagingFragment
) {

    suspend operator fun invoke() {
        // Collection is cancelled whenever the view stops and restarts with a fresh collector each
        // time it starts again.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PollingFlowCollector(fragment)()
        }
    }
}
