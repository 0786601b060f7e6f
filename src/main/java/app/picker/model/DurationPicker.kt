/*
 * Contract for a duration picker that is shown with an optional Config through a navigation host
 * and reports choices to the callbacks that have been added. onItemSelected may be passed null.
 * Config is a plain class with hand-written equality, hashing and text.
 */
package app.picker.model

import org.joda.time.DateTime
import ui.host.NavigationHost

interface DurationPicker {
    fun show(config: Config?, navigationHost: NavigationHost)

    fun addCallback(callback: DurationPickerCallback)
    fun removeCallback(callback: DurationPickerCallback)

    class Config(
            val pickerItems: List<PickerItem>,
            val initialPickerItem: PickerItem?,
            val anchorStartDate: DateTime?
    ) {
        // Every instance has the same constant tag, so equals leaves it out, and hashCode gets the
        // same contribution from it for every Config.
        val tag = "key_duration_picker"

        // Two configs are equal when their item lists, initial items and anchor dates are equal.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Config
            return pickerItems == other.pickerItems &&
                    initialPickerItem == other.initialPickerItem &&
                    anchorStartDate == other.anchorStartDate
        }

        // Uses the usual multiply-by-31 scheme, and a null field adds 0; equal configs therefore
        // always get equal hashes.
        override fun hashCode(): Int {
            var result = tag.hashCode()
            result = 31 * result + pickerItems.hashCode()
            result = 31 * result + (initialPickerItem?.hashCode() ?: 0)
            result = 31 * result + (anchorStartDate?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
                "Config(tag='$tag', pickerItems=$pickerItems, initialPickerItem=$initialPickerItem, anchorStartDate=$anchorStartDate)"
    }

    interface DurationPickerCallback {
        fun onItemSelected(selectedItem : PickerItem?)
    }
}
