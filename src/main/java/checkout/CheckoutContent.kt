/*
 * Holds two reusable composable lambdas for the checkout UI: a drawable illustration and a
 * back-navigation icon tinted with the theme highlight color.
 */
package checkout

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.searchparking.theme.ThemeColors
import ui.BackNavigationIcons
import com.soldevex.jp.R

/**
 * Internal checkout UI content.
 */
internal object CheckoutContent {
    val checkoutTopBar: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_checkout_illustration),
            contentDescription = null,
        )
    }

    /**
     * Passing a null content description marks the icon as decorative for accessibility services.
     */
    val checkoutIcon: @Composable () -> Unit = {
        Icon(
            imageVector = BackNavigationIcons.backNavigation,
            contentDescription = null,
            tint = ThemeColors.highlightColor,
        )
    }
}
