package home.viewmodel

import org.joda.time.DateTime

/** The minified call form of [DateTime.plusHours] (as OptionClickListener reads it: `plusHours = ...T(1)`). */
fun DateTime.T(hours: Int): DateTime = plusHours(hours)
