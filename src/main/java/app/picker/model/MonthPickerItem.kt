/*
 * Picker item carrying a month count, which is zero when none is given.
 */
package app.picker.model

data class MonthPickerItem(val numOfMonths: Int = 0) : PickerItem
