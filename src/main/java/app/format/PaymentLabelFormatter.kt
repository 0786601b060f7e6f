/*
 * Contract for turning a possibly null payment method into a row label and a detail text.
 */
package app.format

import android.content.Context
import payment.PaymentMethod2

interface PaymentLabelFormatter {

    fun formatLabel(paymentMethod: PaymentMethod2?): CharSequence?

    fun formatDetail(paymentMethod: PaymentMethod2?, context: Context): String?
}
