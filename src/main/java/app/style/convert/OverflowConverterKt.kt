/*
 * Maps the network overflow values Visible and Hidden onto the gallery model's matching values.
 */
package app.style.convert

import network.model.Overflow

fun toOverflow(overflow: Overflow): app.gallery.model.Overflow {
    return when (overflow) {
        Overflow.Visible -> app.gallery.model.Overflow.Visible
        Overflow.Hidden -> app.gallery.model.Overflow.Hidden
    }
}
