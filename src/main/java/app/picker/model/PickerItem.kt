package app.picker.model

/**
 * One entry of the duration picker: a time period, a tariff, a month count or the more-than-max entry.
 */
interface PickerItem
