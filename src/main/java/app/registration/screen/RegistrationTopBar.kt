/*
 * Draws the registration flow's bar with a Material 3 top app bar, which needs the experimental
 * opt-in. It keeps no state and only forwards the tap on the arrow.
 */
package app.registration.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.soldevex.jp.R

/** The registration flow's top bar: no title, only the back arrow, which runs [onNavigationBack]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegistrationTopBar(onNavigationBack: () -> Unit) {
    // An empty title lambda leaves the title slot blank.
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onNavigationBack) {
                Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
            }
        },
    )
}
