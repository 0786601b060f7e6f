/*
 * Passes each offset to the delegate in both directions and returns its answer unchanged. If the
 * input lies in 0 to that side's limit, inclusive, the result is first passed to a check with the
 * other side's limit.
 */
package app.callbacks

import Y1.OffsetMapper

// Validates the delegate's results for offsets inside the known text bounds.
class BoundedOffsetMapping(
    val delegate: OffsetMapper,
    val originalLimit: Int,
    val transformedLimit: Int,
) : OffsetMapper {

    override fun originalToTransformed(offset: Int): Int {
        val transformed = delegate.originalToTransformed(offset)
        // For example, with originalLimit 10, offsets 0 and 10 are checked, but -1 and 11 are
        // mapped without any check.
        if (offset in 0..originalLimit) {
            checkOffsetToTransformed(
                transformedOffset = transformed,
                transformedLimit,
                originalOffset = offset,
            )
        }
        return transformed
    }

    override fun transformedToOriginal(offset: Int): Int {
        val original = delegate.transformedToOriginal(offset)
        if (offset in 0..transformedLimit) {
            checkOffsetToOriginal(
                originalOffset = original,
                originalLimit,
                transformedOffset = offset,
            )
        }
        return original
    }
}
