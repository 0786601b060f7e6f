package app.callbacks

import chatconfig.ReplyPanel
import chatlist.ListItem
import quickreply.QuickReplyOption
import quickreply.QuickReplyState
import app.payment.intent.UserManager
import com.soldevex.feature.checkout.data.model.updatePaymentFieldEnabledState
import checkout.state.PersonalDetailsFieldState
import viewmodel.ExtendCheckoutViewModel

/** Single-argument callback whose behaviour is chosen by [kind], using the captured [first] and [second]. */
class MultiCaseFunction1(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?>, androidx.lifecycle.Observer<Any?> {
    /** As a LiveData observer (the extend checkout's observeForever), each change runs [invoke]. */
    override fun onChanged(changed: Any?) {
        invoke(changed)
    }

    /**
     * Each kind casts p1, first and second to fixed types, so a kind paired with the wrong
     * arguments throws ClassCastException before doing any work.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val state = p1 as PersonalDetailsFieldState
            updatePaymentFieldEnabledState(
                (first as ExtendCheckoutViewModel).paymentFieldViewModel.paymentState,
                second as UserManager,
            )
            Unit
        }
        else -> {
            val holder = p1 as QuickReplyState
            val item = first as ListItem.ButtonsItem
            // Builds a new state rather than editing the incoming one: options follow the item's
            // button order, and index and payload come from the captured settings.
            val mapped = item.buttons.map { button -> QuickReplyOption(button.title, button.payload) }
            val callbacks = second as ReplyPanel.Settings
            QuickReplyState(mapped, callbacks.index, callbacks.payload)
        }
    }
}
