package app.auth.mfa

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.graphics.Colors
import app.compose.lambdas.IconComposable
import app.compose.resources.painterFor
import com.soldevex.R
import androidx.compose.foundation.layout.size

/**
 * Cached composable lambdas.
 */
object ComposeCache {

    /** Icon shown for submitting the MFA code. */
    val SubmitButtonContent: @Composable () -> Unit = {
        IconComposable(
            icon = painterFor(R.drawable.ic_cloud_shimmer),
            contentDescription = "Submit MFA Code",
            modifier = Modifier.size(32.dp),
            tint = Colors.iconTint,
        )
    }
}
