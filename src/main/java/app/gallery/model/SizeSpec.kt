/*
 * Sealed size specification; FixedSize carries an explicit Int value.
 */
package app.gallery.model

sealed class SizeSpec {
    class FixedSize(val value: Int) : SizeSpec()
}
