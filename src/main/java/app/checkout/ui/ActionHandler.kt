package app.checkout.ui


import analytics.AnalyticsProvider

import android.content.DialogInterface








import splash2.SplashScreenViewModel

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User




// Two-argument callback shared by several call sites; kind selects the action run on target.
class ActionHandler(private val kind: Int, private val target: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is dropped; only kind and target are kept.
     */
    constructor(ignored: Int, kind: Int, target: Any?) : this(kind, target)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            4 -> {
                // When the user is null, nothing is logged and silentSignUpSuccess is left unchanged.
                val user = first as User?
                if (user != null) {
                    val viewModel = target as SplashScreenViewModel
                    viewModel.analytics.fetchConfig(2132083799, AnalyticsProvider.FIREBASE)
                    viewModel.silentSignUpSuccess = true
                }
                return Unit
            }
            else -> {
                val dialog = first as DialogInterface
                // The dialog is dismissed before the callback runs.
                dialog.dismiss()
                (target as Function0<*>).invoke()
                return Unit
            }
        }
    }
}
