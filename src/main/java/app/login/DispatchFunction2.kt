/*
 * Adapts three different two-argument calls to one Function2 type, picking the behaviour at invoke
 * time from the integer tag. Each branch casts the arguments and the receiver to the types it
 * expects, so a kind paired with the wrong receiver fails with a ClassCastException only when
 * invoked. Every branch returns Unit.
 */
package app.login

import app.discovery.ui.CallbackLambda
import app.account.ConsentWallModel
import app.usermanagement.viewmodel.RegisterUserViewModel
import app.booking3.ConsentInfo

/**
 * Two-argument callback that runs one of several behaviours, selected by [kind], against [receiver].
 */
class DispatchFunction2(
    val kind: Int,
    val receiver: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds kind 2 with the lambda as receiver; changed is accepted but not stored.
     */
    constructor(content: androidx.compose.runtime.internal.ComposableLambda, changed: Int) : this(2, content)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            2 -> {
                (receiver as androidx.compose.runtime.internal.ComposableLambda)
                    .invoke(first as androidx.compose.runtime.Composer, second as Int)
                Unit
            }
            4 -> {
                val listings = first as List<*>
                val error = second as Throwable?
                (receiver as CallbackLambda).invoke(listings, error)
                Unit
            }
            else -> {
                // Any kind other than 2 or 4 lands here, not only one specific value.
                val consents = first as List<ConsentInfo>?
                val newlyAcceptedConsents = second as Map<ConsentInfo, Boolean>
                val viewModel = receiver as RegisterUserViewModel
                // A null or empty consents list skips the wall: for example, an empty list with
                // one accepted consent in the map calls registerNewUser with that map directly.
                if (!consents.isNullOrEmpty()) {
                    val model = ConsentWallModel(consents, newlyAcceptedConsents, isNewUserConsents = true)
                    val event = RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreSignUp(model)
                    viewModel.send(event)
                } else {
                    viewModel.registerNewUser(newlyAcceptedConsents)
                }
                Unit
            }

        }
    }
}
