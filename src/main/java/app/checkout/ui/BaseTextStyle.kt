package app.checkout.ui

import T1.C_2

import X1.G_2

object BaseTextStyle {
    /**
     * Only the third argument, G_2.L, is set; the rest are zero or null.
     */
    val style: C_2 = C_2(0L, 0L, G_2.L, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
}
