package app.checkout.ui

import S0.H6_2

import T1.N_2

import X1.G_2

object MaterialTypography {
    /**
     * Reads Typography.headlineLarge, so first use here also initialises Typography.
     */
    val materialTextStyle = H6_2(null, null, null, null, Typography.headlineLarge, null, null, null, null, 31743)

    // Copies the style with only its font weight replaced by G_2.L.
    fun withDefaults(style: N_2): N_2 = N_2.a(style, 0L, 0L, G_2.L, null, 0L, 0, 0L, null, null, 16777211)
}
