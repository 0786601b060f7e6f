package app.picker.model

/**
 * One choice of the duration picker (a period, a tariff, a month, or more than the maximum).
 */
interface PickerItem
