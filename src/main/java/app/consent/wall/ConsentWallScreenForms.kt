package app.consent.wall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.account.ConsentWallModel
import app.callbacks.ConsentResultWithProjectId

/**
 * [ConsentWallScreen] shown full screen in place of a form, reporting its close as one
 * [ConsentResultWithProjectId]. [isInPreviewMode] is for previews and changes nothing here.
 */
@Composable
fun ConsentWallScreen(
    modifier: Modifier,
    model: ConsentWallModel,
    isInPreviewMode: Boolean,
    callback: (ConsentResultWithProjectId) -> Unit,
) = ConsentWallScreen(
    modifier = modifier,
    consentWallModel = model,
    showConsentWall = true,
    onCloseConsentWall = { result, wallModel -> callback(ConsentResultWithProjectId(result, wallModel)) },
)

/**
 * [ConsentWallScreen] shown full screen in place of a form, reporting its close to [onConfirm]
 * as (result, wall model, null). [isLoading] is the caller's loader state; the wall shows its own.
 */
@Composable
fun ConsentWallScreen(
    modifier: Modifier,
    model: ConsentWallModel,
    isLoading: Boolean,
    onConfirm: (Int, ConsentWallModel?, Boolean?) -> Unit,
) = ConsentWallScreen(
    modifier = modifier,
    consentWallModel = model,
    showConsentWall = true,
    onCloseConsentWall = { result, wallModel -> onConfirm(result, wallModel, null) },
)
