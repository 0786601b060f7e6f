/*
 * Adapts three different callbacks to one two-argument function, with kind choosing how the
 * untyped arguments are cast and what gets called. The three targets are a composable lambda, a
 * listings callback, or, for any other kind, a consent check that either shows the consent wall or
 * refetches the user.
 */
package app.conversationscreen

import listings.ListingsCallback
import app.booking.ui.CallbackLambda
import app.account.ConsentWallModel
import app.usermanagement.viewmodel.RegisterUserViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

// region Function Interfaces

class ActionFunction(
    private val kind: Int,
    private val target: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Wrapping a ComposableLambda always gives kind 1; the Int argument is discarded.
     */
    constructor(content: androidx.compose.runtime.internal.ComposableLambda, @Suppress("UNUSED_PARAMETER") ignored: Int) : this(1, content)

    override fun invoke(v1: Any?, v2: Any?): Any? {
        return when (kind) {
            // Here v1 must be the Composer and v2 the changed-flags Int, passed straight to the
            // lambda; any other types throw ClassCastException.
            1 -> {
                val composer = v1 as androidx.compose.runtime.Composer
                val changed = v2 as Int
                val content = target as androidx.compose.runtime.internal.ComposableLambda
                content.invoke(composer, changed)
            }
            // The error may be null, and the callback's own result is dropped in favour of Unit.
            4 -> {
                val listings = v1 as kotlin.collections.List<*>
                val error = v2 as Throwable?
                val block = target as ListingsCallback
                block.invoke(listings, error)
                kotlin.Unit
            }
            else -> {
                // This branch handles every kind except 1 and 4, so an unexpected kind lands here
                // and fails on the casts.
                val consentItems = v1 as kotlin.collections.List<app.booking3.ConsentInfo>?
                @Suppress("UNCHECKED_CAST")
                val newlyAcceptedConsents = v2 as kotlin.collections.Map<app.booking3.ConsentInfo, kotlin.Boolean>
                val viewModel = target as RegisterUserViewModel

                // A null or empty consent list skips the wall and goes straight to fetching the
                // user.
                if (!consentItems.isNullOrEmpty()) {
                    val consentWallModel = ConsentWallModel(consentItems, newlyAcceptedConsents, isNewUserConsents = false)
                    val event = RegisterUserViewModel.NavigationEvent.ShowConsentWallForStandardPreCompleteAccount(consentWallModel)
                    viewModel.send(event)
                } else {
                    // The accepted-consent map travels with the ViewModel into the fetch callback.
                    viewModel.userManager.fetchUser(false, CallbackLambda(7, viewModel, newlyAcceptedConsents) as (User?, Throwable?) -> Unit)
                }
                kotlin.Unit
            }
        }
    }

}

// endregion
