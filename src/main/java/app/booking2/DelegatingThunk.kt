/*
 * A zero-argument function object whose kind picks one of three fixed actions, with the three
 * stored references cast to whatever that action needs. Kind 0 passes the current values of two
 * string states to a two-string callback. Kind 1 hands a view model, metadata and customer state
 * holder to DefaultPaymentMethodVerticalLayoutInteractor.Companion.a and returns its result. Any
 * other kind runs a certificate chain through a pinning config and returns it as X509
 * certificates. The generic casts are unchecked, so mismatched references fail only when invoke
 * runs.
 */
package app.booking2

import androidx.compose.runtime.MutableState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import pinning.PinningConfig
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class DelegatingThunk(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind other than 0 or 1 falls through to the certificate branch; for example, kind 7
        // behaves like kind 2.
        return when (this.kind) {
            0 -> {
                val state1 = first as MutableState<String>
                val selectedCountry = state1.value
                val selectedState = (second as MutableState<String>).value

                val updateState = target as (String, String) -> Unit

                updateState(selectedCountry, selectedState)
                // The callback's own result is dropped, so kind 0 always yields Unit.
                Unit
            }

            1 -> {
                val customerStateHolder = second as CustomerStateHolder
                val viewModel = target as BaseSheetViewModel
                val metadata = first as PaymentMethodMetadata
                DefaultPaymentMethodVerticalLayoutInteractor.Companion.a(
                    viewModel,
                    metadata,
                    customerStateHolder
                )
            }

            else -> {
                val pinningConfig = target as PinningConfig
                // second is cast to String only when a cleaner exists. A null result from clean
                // keeps the chain as it was.
                var chain = first as List<Certificate>

                // Let the chain cleaner rebuild the chain when one is configured
                pinningConfig.chainCleaner?.let { cleaner ->
                    chain = cleaner.clean(second as String, chain) ?: chain
                }

                // Each entry is cast, so any certificate that is not X509 throws
                // ClassCastException here.
                chain.map { it as X509Certificate }
            }
        }
    }
}
