package app.providers2

// The first alternative booking duration, or null when there is none.
fun DailyDeal?.deal(): DailyDealBookingDuration? =
    this?.alternativeBookingDurations?.data?.takeIf { it.isNotEmpty() }?.let { this?.alternativeBookingDurations?.data?.first() }


/**
 * A null deal or an empty durations list compares null here and yields false.
 */
fun DailyDeal?.isAllDayDeal(): Boolean = this.deal()?.type == DurationType.ALL_DAY

fun DailyDeal?.isFreeUpgrade(): Boolean = this.deal()?.type == DurationType.FREE_UPGRADE
