/*
 * Describes the navigation action to the add-card screen and passes the payment types to leave out
 * under the excludedPaymentTypes key. Because Kotlin arrays compare by reference, equality and
 * hashing use the array contents, so two directions holding separate arrays with the same elements
 * are equal.
 */
package app.fragment.base

import com.soldevex.jp.R

import android.os.Bundle
import com.soldevex.data.model.domain.soldevex.PaymentType
import androidx.navigation.NavDirections

class ToAddCardPayment(
    val excludedPaymentTypes: Array<PaymentType>
) : NavDirections {
    /**
     * Builds a new Bundle on every read, so changes made to a returned Bundle do not carry over to
     * later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putParcelableArray("excludedPaymentTypes", this.excludedPaymentTypes)
        return result
    }

    override val actionId: Int get() = R.id.toAddCardPayment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false

        other as ToAddCardPayment

        if (!excludedPaymentTypes.contentEquals(other.excludedPaymentTypes)) return false

        return true
    }

    override fun hashCode(): Int {
        return excludedPaymentTypes.contentHashCode()
    }

    override fun toString(): String {
        return "ToAddCardPayment(excludedPaymentTypes=${excludedPaymentTypes.contentToString()})"
    }
}
