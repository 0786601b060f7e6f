/*
 * Holds the duration picker's loading flag, options, chosen item and an optional anchor date.
 */
package checkout.state

import app.picker.model.PickerItem
import org.joda.time.DateTime

data class DurationFieldState(
    val isLoading: Boolean = false,
    val selectedPickerItem: PickerItem? = null,
    val pickerItems: List<PickerItem> = emptyList(),
    val anchorDate: DateTime? = null
)
