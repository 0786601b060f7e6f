/*
 * Picker item wrapping a payment tariff, which is labelled by its display copy.
 */
package app.picker.model

import payment.Tariff

data class TariffItem(val tariff: Tariff) : PickerItem
