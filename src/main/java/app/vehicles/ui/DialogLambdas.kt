/*
 * Keeps dialog composable lambdas as object fields: one draws nothing, the other draws a close
 * icon with a localized description.
 */
package app.vehicles.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ui.CloseIcons
import com.soldevex.jp.R

object DialogLambdas {
    val emptyContentLambda: @Composable () -> Unit = { }
    val errorTextLambda: @Composable ( () -> Unit) = {
        Icon(
            CloseIcons.close,
            stringResource(R.string.car_error_button),
        )
    }
}
