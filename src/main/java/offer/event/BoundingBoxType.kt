package offer.event

/**
 * Why a laid-out placement was reported as badly bounded.
 */
enum class BoundingBoxType {
    LAYOUT_CUTOFF,
    LAYOUT_HIDDEN,
    LAYOUT_MISSIZED,
}
