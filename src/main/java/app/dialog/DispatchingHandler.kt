/*
 * One Function2 class stands in for several lambdas: an id and two captured values, d and e, are
 * bound at construction, and invoke picks a branch by id. Ids 0 to 2 treat p1 as a Composer and
 * call a composable with d and e, id 3 handles a checkout result, and any other id handles a
 * registration dialog click. Casts run only inside invoke, so a wrong binding fails there with
 * ClassCastException.
 */
package app.dialog

import android.content.DialogInterface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.account.RegistrationViewModel
import ui.viewmodel.BaseViewModel
import app.checkout3.CheckoutViewModel
import app.layout.NavArgument
import app.prompt.ActionPromptContent
import app.session.CheckoutSession

/**
 * Dispatcher for 2-parameter lambdas where a single instance can be bound to different receivers.
 *
 * The receivers and parameters are passed to the constructor and [id] selects the body that `invoke` runs.
 */
internal class DispatchingHandler(
    private val id: Int,
    private val d: Any?,
    private val e: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is ignored.
     */
    constructor(unused: Int, id: Int, d: Any?, e: Any?) : this(id, d, e)

    /**
     * Argument order differs from the primary constructor: (owner, e, id) becomes (id, owner, e),
     * so owner is stored as d.
     */
    constructor(owner: BaseViewModel, e: Any?, id: Int) : this(id, owner, e)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // In the composable branches p2 is never read.
            0 -> {
                SyncVisibleEntries((d as SnapshotStateList<NavBackStackEntry>), (e as Collection<NavBackStackEntry>), p1 as Composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                ActionPromptContent((d as () -> Unit), (e as () -> Unit), p1 as Composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                NavArgument((d as Modifier), (e as ComposableLambda), p1 as Composer, updateChangedFlags(49))
                Unit
            }
            3 -> {
                val session = p1 as CheckoutSession?
                val error = p2 as Throwable?
                val viewModel = d as CheckoutViewModel
                // Progress is hidden before the callback runs, whichever outcome arrives.
                viewModel.hideProgress()
                val callback = e as (CheckoutSession?, Throwable?) -> Unit
                // A session wins over an error: with both present the error is dropped, and with
                // both null the callback gets (null, null).
                if (session != null) {
                    callback(session, null)
                } else {
                    callback(null, error)
                }
                Unit
            }
            else -> {
                // The cast only checks that p1 is a DialogInterface; p2 is ignored. EmailSelected
                // receives e first, then the view model's current email.
                p1 as DialogInterface
                val viewModel = d as RegistrationViewModel
                val email = viewModel.email
                viewModel.sendEvent(RegistrationViewModel.Event.EmailSelected(e as String, email))
                Unit
            }
        }
    }
}
