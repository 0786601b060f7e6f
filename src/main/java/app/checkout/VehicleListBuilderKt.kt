/*
 * Turns checkout items into a car ItemList, one row per item in input order, titled with
 * displayName and carrying a toggle checked from isSelected.
 */
package app.checkout

import androidx.car.app.model.ItemList
import androidx.car.app.model.Row
import androidx.car.app.model.Toggle
import checkout.model2.VehicleAndPaymentItem

fun buildItemList(
    items: List<VehicleAndPaymentItem>,
    onItemToggled: (Boolean, VehicleAndPaymentItem) -> Unit,
): ItemList {
    val builder = ItemList.Builder()
    items.forEach { it ->
        val row = Row.Builder()
        row.setTitle(it.displayName)
        // Each toggle reports the new checked state together with the item of its own row.
        val toggle = Toggle.Builder { isChecked -> onItemToggled(isChecked, it) }
        toggle.setChecked(it.isSelected)
        row.setToggle(toggle.build())
        row.build()
        val rowItem = row.build()
        builder.addItem(rowItem)
    }
    return builder.build()
}
