/*
 * Renders a modal bottom sheet for social login, plus the annotated legal-links caption shown at
 * its bottom. The sheet is composed only while the caller passes isVisible as true. Dismissing it
 * first animates the shared sheet state closed through socialLoginSheetEffect, which is launched
 * in a composition-bound scope, and only then calls onDismiss. The body comes from
 * SocialLoginSheetContent, which receives the click callbacks and in turn calls
 * termsAndPrivacyText with the two nullable link callbacks.
 */
package auth.sociallogin

import com.soldevex.jp.R

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ScrimColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.StatusColors
import app.searchparking.theme.Typography
import kotlinx.coroutines.launch

/**
 * Tags that identify the two clickable spans inside the annotated caption.
 */
private const val TERMS_CONDITIONS_LINK_TAG = "terms_conditions_link"
private const val PRIVACY_POLICY_LINK_TAG = "privacy_policy_link"

/**
 * Builds one sentence from string resources with two clickable spans. A null callback leaves its
 * span styled but inert, because the listener calls it with ?.invoke.
 */
@Composable
internal fun termsAndPrivacyText(
    onTermsClick: (() -> Unit)?,
    onPrivacyClick: (() -> Unit)?,
) {
    val text = buildAnnotatedString {
        val linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = StatusColors.successColor,
                fontWeight = FontWeight.W400,
                textDecoration = TextDecoration.Underline
            )
        )
        // Spaces between the pieces are appended here. No space is appended between the terms span
        // and the following and string.
        append(stringResource(id = R.string.you_agree_to_our))
        append(" ")

        withLink(
            LinkAnnotation.Clickable(
                tag = TERMS_CONDITIONS_LINK_TAG,
                styles = linkStyles,
                linkInteractionListener = { onTermsClick?.invoke() }
            )
        ) {
            append(stringResource(id = R.string.terms_and_condition))
        }

        append(stringResource(id = R.string.and))
        append(" ")

        withLink(
            LinkAnnotation.Clickable(
                tag = PRIVACY_POLICY_LINK_TAG,
                styles = linkStyles,
                linkInteractionListener = { onPrivacyClick?.invoke() }
            )
        ) {
            append(stringResource(id = R.string.privacy_policy))
        }
        append(" ")
        append(stringResource(id = R.string.apply))
    }

    // Merging descendants and setting this description gives accessibility services one node with
    // a single description for the whole caption.
    val description = stringResource(id = R.string.legal_links_content_description)

    Text(
        text = text,
        modifier = Modifier
            .padding(top = Dimens.contentSpacing, bottom = 0.dp)
            .semantics(mergeDescendants = true) { contentDescription = description },
        style = Typography.captionTextStyle,
        textAlign = TextAlign.Center
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SocialLoginBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onGoogleSignIn: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onTermsClick: (() -> Unit)?,
    onPrivacyClick: (() -> Unit)?,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to this composition and runs the suspending hide animation from the
    // non-suspending dismiss callback.
    val sheetScope = rememberCoroutineScope()

    if (isVisible) {
        // The content lambda is built by calling SocialLoginSheetContent each time this block
        // recomposes, and the scrim darkens the screen behind the sheet at 40% opacity.
        ModalBottomSheet(
            onDismissRequest = {
                sheetScope.launch { socialLoginSheetEffect(sheetState, onDismiss) }
            },
            sheetState = sheetState,
            shape = RoundedCornerShape(topStart = Dimens.sheetCornerRadius, topEnd = Dimens.sheetCornerRadius),
            containerColor = SemanticColors.onBackgroundColor,
            scrimColor = ScrimColors.overlayColor.copy(alpha = 0.4f),
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = socialLoginSheetWindowInsets,
            content = SocialLoginSheetContent(
                onGoogleSignIn = onGoogleSignIn,
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick,
                onLoginClick = onLoginClick,
                onRegisterClick = onRegisterClick,
            ),
        )
    }
}
