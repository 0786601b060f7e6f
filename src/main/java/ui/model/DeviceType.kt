/*
 * Lists the device and orientation kinds, each carrying its name as a string value.
 */
package ui.model

enum class DeviceType(val value: String) {
    Landscape("Landscape"), // horizontal orientation
    Portrait("Portrait"), // vertical orientation
    Mobile("Mobile"),
    Desktop("Desktop");

    companion object
}
