package app.partner.config

/**
 * The colour mode a placement is drawn in; SYSTEM follows the device.
 */
enum class ColorMode {
    LIGHT,
    DARK,
    SYSTEM,
}
