package app.checkout.ui

import androidx.compose.ui.graphics.Color
import p1.C_2

object Colors {
    /**
     * Nested objects initialise on their own first access, separately from Colors.
     */
    object Brand {
        val brandLight = Color.f

        init {
            C_2.d(4281219398L)
        }

        val brandDark = C_2.d(4294638331L)
    }

    object Accent {
        init {
            // Reading Palette.accentLevel makes Palette initialise when Accent first loads.
            Palette.accentLevel
        }

        val accent = C_2.d(4290717730L)

        init {
            C_2.d(4294892507L)
        }
    }

    object Status2 {
        init {
            C_2.d(4294967295L)
        }

        val success = C_2.d(4293980917L)

        init {
            C_2.d(4291942880L)
        }

        val info = C_2.d(4283391605L)
        val caution = C_2.d(4280361249L)

        init {
            C_2.d(4278190080L)
        }
    }

    /**
     * brandPrimary and brandSecondary are built from the same value but are separate properties.
     */
    val brandPrimary = C_2.d(4281877072L)
    val brandSecondary = C_2.d(4281877072L)

    init {
        C_2.d(4293651954L)
        C_2.d(2147483648L)
    }

    val warning = C_2.d(4294592841L)
    val error = C_2.d(4292862436L)

    object Neutral {
        val neutralLight = C_2.d(4284903032L)
        val neutralDark = C_2.d(4280525879L)
    }

    object Surface2 {
        /**
         * Surface2 mixes Palette-backed values with literal ones, so loading it also initialises
         * Palette.
         */
        val surface = Palette.surface
        val surfaceVariant = C_2.d(4278812187L)

        init {
            C_2.d(4294442744L)
        }

        val surfaceContainer = Palette.surfaceContainer
    }

    object Border {
        val borderDefault = Palette.borderDefault
        val borderSubtle = C_2.d(4286744720L)
        val borderStrong = C_2.d(4281219398L)
        val borderFocus = C_2.d(4289441973L)
        val borderDisabled = Palette.borderDisabled
        val borderInverse = C_2.d(4292862436L)
    }

    object Overlay {
        val scrimSubtle = C_2.d(4281877072L)
        val scrimMedium = C_2.d(4284903032L)
        val scrimStrong = C_2.d(4281219398L)
        val scrimLight = C_2.d(4289441973L)
        val scrimDark = Color.f

        init {
            C_2.d(4278812187L)
        }

        val scrim = C_2.d(4280525879L)
    }
}
