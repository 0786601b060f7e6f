package app.usermanagement.ui

import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider

/**
 * Contains the information needed to navigate to the add payment card screen.
 */
data class AddPaymentCardActivityContractInput @JvmOverloads constructor(
    val excludedPaymentTypes: List<PaymentType>,
    val paymentProvider: PaymentProvider? = null,
)
