package offer.event

/**
 * Where a selected link opens: in the SDK's own browser tab, in an outside app, or handed back
 * to the caller as it is.
 */
enum class LinkTarget {
    Internal,
    External,
    Passthrough,
}
