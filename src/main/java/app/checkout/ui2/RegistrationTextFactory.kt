package app.checkout.ui2

import com.soldevex.jp.R

/** The checkout screens hand their [DateSelectionFormatter] to the phone field as its text source. */
typealias RegistrationTextFactory = DateSelectionFormatter

/** A label the checkout form shows. */
class FieldLabel(val text: CharSequence)

/** The phone field's hint ("Phone"). */
val DateSelectionFormatter.phoneNumberLabel: FieldLabel
    get() = FieldLabel(context.getString(R.string.phone))
