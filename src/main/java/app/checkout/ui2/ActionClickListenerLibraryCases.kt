// Cases of the R8-merged ActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.exponea.sdk.models.ButtonUiPayload
import com.exponea.sdk.view.InAppMessageRichstyleDialog
            else -> {
                // Any kind other than 0, 1 or 2 lands here, with InAppMessageRichstyleDialog as
                // target and ButtonUiPayload as argument.
                InAppMessageRichstyleDialog.c(target as InAppMessageRichstyleDialog, argument as ButtonUiPayload, view)
            }
