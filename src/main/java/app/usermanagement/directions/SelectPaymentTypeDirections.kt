package app.usermanagement.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.jp.R

/**
 * The navigation from auto-pay setup to the payment type choice, with the types the choice must
 * leave out (written as Safe Args writes an action with one argument).
 */
data class SelectPaymentTypeDirections(val excludedPaymentTypes: Array<PaymentType>) : NavDirections {

    override val actionId: Int = R.id.action_autoPaySetupFragment_to_selectPaymentTypeFragment

    override val arguments: Bundle
        get() = Bundle().apply { putParcelableArray("excludedPaymentTypes", excludedPaymentTypes) }

    override fun equals(other: Any?): Boolean =
        other is SelectPaymentTypeDirections && excludedPaymentTypes.contentEquals(other.excludedPaymentTypes)

    override fun hashCode(): Int = excludedPaymentTypes.contentHashCode()
}
