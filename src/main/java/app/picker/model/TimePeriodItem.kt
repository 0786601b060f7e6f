/*
 * Picker item holding a Joda period, which is formatted into text for display.
 */
package app.picker.model

import org.joda.time.Period

data class TimePeriodItem(val timePeriod: Period) : PickerItem
