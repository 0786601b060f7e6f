package payment

import org.joda.time.Duration

/**
 * The minimum tariff price found from minutes
 */
val List<Tariff>.minimumRatePricePennies: Double?
    get() =
        filter { it.minutes != null }.sortedWith { a, b ->
            compareValues(a.minutes, b.minutes)
        }
            .firstOrNull()?.price


/**
 * Finds the tariff whose minute range contains the duration, otherwise the tariff at the last index
 */
fun List<Tariff>.getTariffForDuration(duration: Duration): Tariff? {
    // Tariffs with null or negative minutes are dropped, and the rest are ordered shortest first.
    val sorted = filter { it.minutes != null && it.minutes > -1 }.sortedWith { a, b ->
        compareValues(a.minutes, b.minutes)
    }
    val x = sorted.mapIndexed { i, it ->
        val previous = sorted.getOrNull(i - 1)
        if (previous == null) {
            // Neighbouring ranges share an endpoint, e.g. 30 and 60 minutes give 0..30 and 30..60.
            // A 30-minute duration matches the first.
            0.0..it.minutes!!
        } else {
            previous.minutes!!..it.minutes!!
        }
    }

    val index = x.indexOfFirst { it.contains(duration.standardMinutes.toDouble()) }

    return if (index > -1) {
        sorted.getOrNull(index = index)
    } else {
        sorted.getOrNull(sorted.lastIndex)
    }
}

/**
 * Whether any tariff in the list has a session end
 */
fun List<Tariff>.hasSessionTariffs(): Boolean = any { it.sessionEnd != null }

/**
 * Returns the number of milliseconds the tariff covers
 */
fun Tariff.milliseconds(): Long {
    // Null minutes count as zero; 1.5 minutes gives 90000.
    return (minutes?.times(60)?.times(1000))?.toLong() ?: 0
}
