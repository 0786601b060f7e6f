/*
 * Covers the tariff sets a duration choice can have: none, listing tariffs with an input type and
 * minimum duration, or a default list. DefaultTariffs requires an ArrayList.
 */
package duration.model

import data.model.response.DurationInputType
import payment.Tariff

sealed interface DurationTariffs {
    val tariffs: List<Tariff>
    object EmptyTariffs : DurationTariffs {
        override val tariffs: List<Tariff> = emptyList()
    }

    data class ListingTariffs(
        override val tariffs: List<Tariff>,
        val durationInputType: DurationInputType,
        val minDuration: Int
    ) : DurationTariffs

    data class DefaultTariffs(override val tariffs: ArrayList<Tariff>) : DurationTariffs
}
