package app.avatar

/**
 * The shape an avatar image is clipped to; NONE leaves it unmasked.
 */
enum class AvatarShape {
    NONE,
    CIRCLE,
}
