/*
 * Holds one composable lambda, created once with the object, that draws a label with bottom
 * padding; its AnimatedVisibilityScope receiver lets it be passed as AnimatedVisibility content.
 */
package app.vehicles.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.composables.LabelTextWithDefaults
import app.searchparking.theme.Dimens
import com.soldevex.jp.R

object AnimationLambdas {
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LabelTextWithDefaults(
            modifier = Modifier.padding(bottom = Dimens.itemSpacing),
            text = stringResource(R.string.vehicle_animation_label)
        )
    }
}
