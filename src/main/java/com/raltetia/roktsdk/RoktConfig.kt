package com.raltetia.roktsdk

/**
 * Per-execute settings; a null color mode leaves the layout to the device's mode.
 */
class RoktConfig(val colorMode: ColorMode? = null) {
    enum class ColorMode {
        LIGHT,
        DARK,
        SYSTEM,
    }
}
