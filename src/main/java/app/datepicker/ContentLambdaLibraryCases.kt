// Cases of the R8-merged ContentLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.compose.material.SnackbarData

            else -> Text((payload as SnackbarData).a())
