/*
 * Turns the repository's payment methods into SelectablePaymentMethod rows. When googlePayFlag is
 * enabled and the list has no Google Pay placeholder, a Google Pay entry is appended first.
 */
package app.checkout3

import com.soldevex.jp.R

import com.soldevex.data.model.domain.soldevex.PaymentType
import org.joda.time.DateTime
import payment.PaymentMethod2
import payment.isGooglePayPlaceholder

internal class SelectPaymentMethodsMapper(
    private val viewModel: PaymentSelectionViewModel,
    private val selectedIds: List<Int>?,
) : Function1<List<PaymentMethod2>?, List<SelectablePaymentMethod>> {

    override fun invoke(original: List<PaymentMethod2>?): List<SelectablePaymentMethod> {
        var list = original

        if (viewModel.googlePayFlag.enabled) {
            // The == true check makes a null list count as having no placeholder, so one is still
            // added.
            val hasGooglePay = list?.any { it.isGooglePayPlaceholder() } == true
            if (!hasGooglePay) {
                // The list is copied, or an empty one is created for null, so the input list
                // itself is not modified.
                list = list?.toMutableList() ?: mutableListOf<PaymentMethod2>()
                (list as MutableList<PaymentMethod2>).add(
                    PaymentMethod2(
                        -1,
                        PaymentType.GOOGLE_PAY,
                        "",
                        true,
                        null,
                        null,
                        DateTime(1262304000L),
                        viewModel.context.getString(R.string.use_google_pay_selector_button_text),
                        false,
                        null,
                        null
                    )
                )
            }
        }

        // A method is enabled when selectedIds is null or empty, or when it contains that method's
        // id. For example, selectedIds [3] enables id 3 and disables the others, including the
        // appended -1 entry. A null list gives an empty result.
        return list?.map { pm ->
            SelectablePaymentMethod(
                paymentMethod = pm,
                enabled = selectedIds.isNullOrEmpty() || selectedIds.any { it == pm.id }
            )
        } ?: emptyList()
    }
}
