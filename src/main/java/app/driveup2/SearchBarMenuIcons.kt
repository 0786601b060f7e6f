/*
 * Holds a ready-made composable lambda that draws the menu drawable as an icon with a Menu
 * description and the second surface tint.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import app.checkout.ui.Colors

object SearchBarMenuIcons {
    val MenuIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.rounded_menu_24),
            contentDescription = "Menu",
            tint = Colors.Surface2.surface
        )
    }
}
