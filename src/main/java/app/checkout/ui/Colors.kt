package app.checkout.ui

import androidx.compose.ui.graphics.Color

object Colors {
    /**
     * Nested objects initialise on their own first access, separately from Colors.
     */
    object Brand {
        val brandLight = Color.White

        init {
            Color(4281219398L)
        }

        val brandDark = Color(4294638331L)

        /** Container of cards on a brand surface: the light brand colour. */
        val cardBackground get() = brandLight
    }

    object Accent {
        init {
            // Reading Palette.accentLevel makes Palette initialise when Accent first loads.
            Palette.accentLevel
        }

        val accent = Color(4290717730L)

        init {
            Color(4294892507L)
        }
    }

    object Status2 {
        init {
            Color(4294967295L)
        }

        val success = Color(4293980917L)

        init {
            Color(4291942880L)
        }

        val info = Color(4283391605L)
        val caution = Color(4280361249L)

        init {
            Color(4278190080L)
        }
    }

    /**
     * brandPrimary and brandSecondary are built from the same value but are separate properties.
     */
    val brandPrimary = Color(4281877072L)
    val brandSecondary = Color(4281877072L)

    init {
        Color(4293651954L)
        Color(2147483648L)
    }

    val warning = Color(4294592841L)

    /** Default outline of cards: the default border colour. */
    val outline get() = Border.borderDefault
    val error = Color(4292862436L)

    object Neutral {
        val neutralLight = Color(4284903032L)
        val neutralDark = Color(4280525879L)
    }

    object Neutrals {
        val White = Color.White
    }

    object Surface2 {
        /**
         * Surface2 mixes Palette-backed values with literal ones, so loading it also initialises
         * Palette.
         */
        val surface = Palette.surface
        val surfaceVariant = Color(4278812187L)

        init {
            Color(4294442744L)
        }

        val surfaceContainer = Palette.surfaceContainer
    }

    object Border {
        val borderDefault = Palette.borderDefault
        val borderSubtle = Color(4286744720L)
        val borderStrong = Color(4281219398L)
        val borderFocus = Color(4289441973L)
        val borderDisabled = Palette.borderDisabled
        val borderInverse = Color(4292862436L)
    }

    object Overlay {
        val scrimSubtle = Color(4281877072L)
        val scrimMedium = Color(4284903032L)
        val scrimStrong = Color(4281219398L)
        val scrimLight = Color(4289441973L)
        val scrimDark = Color.White

        init {
            Color(4278812187L)
        }

        val scrim = Color(4280525879L)

        /** Page dots: the current page in the strong tone, the others in the default border. */
        val selected get() = scrimStrong
        val unselected get() = Border.borderDefault

        /** Secondary labels (the app's secondary text colour). */
        val textSubtle get() = theme.AppColors.Text.secondary
    }

    /** Text on cards: the app's primary and secondary text colours. */
    object Content {
        val primary get() = theme.AppColors.Text.primary
        val secondary get() = theme.AppColors.Text.secondary
    }
}
