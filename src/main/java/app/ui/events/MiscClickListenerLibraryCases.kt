// Cases of the R8-merged MiscClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.exponea.sdk.models.ButtonUiPayload
import com.exponea.sdk.view.InAppMessageRichstyleDialog

            1 -> {
                InAppMessageRichstyleDialog.b(
                    boundTarget as InAppMessageRichstyleDialog,
                    boundPayload as ButtonUiPayload,
                    clickedView
                )
            }
