package app.callbacks

import com.stripe.android.ui.core.elements.`CardBillingAddressElement$cardBillingAddressElementSectionErrorController$1`


/**
 * Chooses one mapping per kind. Kinds with no branch of their own, and several listed kinds,
 * return Unit.
 */
class ValueMapper(val kind: Int) : Function1<Any?, Any?> {

    // The extra arguments are ignored; this form always selects mapping 28.
    constructor(kind: Int, source: androidx.compose.foundation.lazy.LazyListMeasureResult) : this(28)

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        else -> Unit
    }
}
