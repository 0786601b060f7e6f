/*
 * Picker item standing for a choice beyond a given maximum period.
 */
package app.picker.model

import org.joda.time.Period

data class MoreThanMaxItem(val maxTimePeriod: Period) : PickerItem
