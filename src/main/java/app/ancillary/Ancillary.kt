/*
 * Holds one ancillary offer: its party size, arrival time, check-in window and price. Equality and
 * hashCode use only code, so offers that differ only in counts or arrival time are equal in sets
 * and as map keys.
 */
package app.ancillary

import org.joda.time.DateTime
import payment.Price

/**
 * An ancillary offer
 */
class Ancillary(
    val name: String,
    val type: String,
    val code: String,
    val adults: Int,
    val children: Int,
    val arrivalTime: DateTime?,
    val maxCheckInHours: Int,
    val childrenAllowed: Boolean,
    val price: Price
) {

    /**
     * Keeps every other field; arrivalTime has no default and must always be passed, and passing
     * null clears it.
     */
    fun copyWith(
        adults: Int = this.adults,
        children: Int = this.children,
        arrivalTime: DateTime?
    ): Ancillary = Ancillary(
        name,
        type,
        code,
        adults,
        children,
        arrivalTime,
        maxCheckInHours,
        childrenAllowed,
        price
    )

    override fun equals(other: Any?): Boolean {
        return (other is Ancillary && other.code == code)
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "Ancillary(" +
                "name=$name, " +
                "type=$type, " +
                "code=$code, " +
                "adults=$adults, " +
                "children=$children, " +
                "arrivalTime=$arrivalTime, " +
                "outFlight=, " +
                "outTerminal=, " +
                "maxCheckInHoursBeforeFlight=$maxCheckInHours, " +
                "childrenAllowed=$childrenAllowed, " +
                "price=$price)"
    }
}
