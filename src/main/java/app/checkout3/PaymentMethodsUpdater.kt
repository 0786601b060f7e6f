/*
 * Takes a newly loaded set of payment methods, decides which one to select, stores both in the
 * view model's state, and can then navigate to the select or add screen. The precedence is: the
 * current selection (swapped for the first usable method of the same type if there is one), then
 * the last used method saved in preferences, then the first corporate card, the first multi-use
 * card, the first Google Pay entry, and finally the first usable method. When nothing is usable
 * but some methods were excluded, an alert names a method's type and nothing is selected. Every
 * call also posts a Google Pay dismiss event.
 */
package app.checkout3

import com.soldevex.jp.R

import app.account.PaymentMethodsInformation
import app.dialog5.AlertDialogV2
import app.viewstate.Event
import com.soldevex.data.model.domain.soldevex.PaymentType
import kotlin.Unit

class PaymentMethodsUpdater(private val viewModel: PaymentMethodsViewModel, private val notifyChanges: Boolean) :
    Function1<PaymentMethodsInformation, Unit> {

    override fun invoke(info: PaymentMethodsInformation) {
        // now work out what to select in this new list

        // first check for the last used method saved in the preferences
        val preSelectMethod = info.usablePaymentMethods.firstOrNull {
            // The preference is read again for each usable method checked. The value -1 means
            // nothing was saved, and it never matches.
            val prefId = viewModel.userManager.prefs.getInt("key_last_used_payment_method", -1)
            prefId != -1 && it.id == prefId
        }

        val googlePayEntry = info.usablePaymentMethods.firstOrNull { it.paymentType == PaymentType.GOOGLE_PAY }

        val corporateCard = info.usablePaymentMethods.firstOrNull { it.paymentType == PaymentType.CORPORATE }

        val defaultCard = info.usablePaymentMethods.firstOrNull { it.paymentType == PaymentType.MULTI_USE }

        val newSelectedMethod = when {
            // if a payment method is already selected
            viewModel.state.value?.selectedPaymentMethod != null -> {
                val previouslySelected = viewModel.state.value?.selectedPaymentMethod
                // try and select the same type as last time round
                val sameTypedPaymentMethod = info.usablePaymentMethods.firstOrNull {
                    it.paymentType == previouslySelected?.paymentType
                }

                // otherwise keep the previous selection
                sameTypedPaymentMethod ?: previouslySelected
            }
            preSelectMethod != null -> preSelectMethod
            corporateCard != null -> corporateCard
            defaultCard != null -> defaultCard
            googlePayEntry != null -> googlePayEntry
            info.usablePaymentMethods.isNotEmpty() -> info.usablePaymentMethods[0]
            else -> {
                when {
                    // Reached only when no usable method exists.
                    info.usablePaymentMethods.isEmpty() -> {
                        if (info.excludedPaymentMethods.isNotEmpty()) {
                            // The alert takes its text and icon from the first entry of
                            // allPaymentMethods. If that list is empty, no alert is shown.
                            info.allPaymentMethods.getOrNull(0)?.let {
                                viewModel.context.apply {
                                    val message = getString(R.string.dialog__error_payment_method, it.paymentType.displayName)
                                    viewModel.showBuilder(AlertDialogV2.Builder().apply {
                                        setIcon(it.paymentType.drawableId)
                                        footnote = message
                                        positiveButtonResId = R.string.button__ok
                                        positiveHandler = null
                                    })
                                }
                            }
                        }
                    }
                }
                null
            }

        }

        // The unnamed false fills copy's first parameter. If the state is null, it stays null.
        viewModel.state.value = viewModel.state.value?.copy(
            false,
            paymentMethodsInfo = info,
            selectedPaymentMethod = newSelectedMethod
        )
        viewModel.delegateEvents.value = Event(PaymentMethodsContract.GooglePayEvent.Dismiss)

        if (notifyChanges) {
            // The select screen gets the id just stored, so it opens on the method chosen above.
            if (info.usablePaymentMethods.isNotEmpty()) {
                viewModel.state.value?.paymentMethodsInfo?.let {
                    viewModel.sendNavCommand(
                        PaymentMethodsContract.PaymentMethodNavCommand.ShowSelectPaymentMethod(
                            viewModel.state.value?.selectedPaymentMethod?.id,
                            it,
                            viewModel.paymentTypes,
                            viewModel.includeCorporate,
                            viewModel.paymentProvider
                        )
                    )
                }
            } else {
                // With no usable methods, the user is sent to add one instead.
                viewModel.sendNavCommand(
                    PaymentMethodsContract.PaymentMethodNavCommand.ShowAddPaymentMethod(
                        viewModel.paymentTypes,
                        viewModel.includeCorporate,
                        viewModel.paymentProvider
                    )
                )
            }
        }
    }
}
