/*
 * Builds Compose top bars on one Scaffold that passes wrapped topBar and bottomBar slots and the
 * content to ContentProvider.layout with zero start, top and end padding. TopBar combines a
 * leading slot, a navigation click handler, a string-resource label and the font scale capped at
 * 1.5; LogoTopBar and TitleTopBar only choose what fills the leading slot. MainTopBar calls
 * Scaffold directly and adds a circular profile button. That button shows the profile name as text
 * or, when there is no name, an icon, and both are sized by the same capped scale.
 */
package app.header

import androidx.compose.ui.Alignment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.compose.lambdas.BarColors
import app.compose.lambdas.BarDefaults
import app.compose.lambdas.ButtonComposable
import app.compose.lambdas.ContentProvider
import app.compose.lambdas.IconComposable
import app.compose.lambdas.Text
import app.searchparking.theme.StatusColors
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.padding

/**
 * topBar is wrapped in BackgroundStyle and bottomBar in ElementWrapper, while content passes
 * through unchanged.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable RowScope.() -> Unit,
    bottomBar: @Composable RowScope.() -> Unit,
    content: @Composable RowScope.() -> Unit,
    colors: BarColors,
) {
    val f = 0.0f
    ContentProvider.layout(
        BackgroundStyle(topBar, 0),
        ElementWrapper(0, bottomBar),
        content,
        0.0f,
        PaddingValues(start = 0.0f.dp, top = f.dp, end = f.dp),
        colors
    )
}

@Composable
fun TopBar(
    leading: @Composable RowScope.() -> Unit,
    onNavigationClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    val label = stringResource(2132082720)
    val density = LocalDensity.current
    val fontScale = density.fontScale
    // The system font scale is capped at 1.5.
    var exactScale: Float? = fontScale
    // Traced: fontScale 1.0 keeps 1.0; 1.3 becomes null and min gives 1.3; 2.0 gives 1.5. In every
    // case the result equals min(fontScale, 1.5).
    if (fontScale != 1.0f) {
        exactScale = null
    }
    val cappedScale = exactScale ?: Math.min(fontScale, 1.5f)
    val height = BarDefaults.height
    // Both the bar's leading part and its navigation part go through Scaffold's wrapped slots, and
    // the colors are derived from StatusColors.successColor.
    Scaffold(
        topBar = ExtendCheckoutViewModel(0, leading),
        bottomBar = BooleanOperator(onNavigationClick, label, cappedScale),
        content = content,
        colors = BarDefaults.colors(StatusColors.successColor)
    )
}

@Composable
fun LogoTopBar(
    logo: ImageVector,
    onNavigationClick: () -> Unit,
    content: @Composable RowScope.() -> Unit = {},
) {
    // The logo becomes the leading slot through ConversationsListScreenViewModel.
    TopBar(
        ConversationsListScreenViewModel(logo),
        onNavigationClick,
        content
    )
}

@Composable
fun TitleTopBar(
    title: String,
    onNavigationClick: () -> Unit,
    content: @Composable RowScope.() -> Unit = {},
) {
    // The title becomes the leading slot through AbstractEntry.
    TopBar(AbstractEntry(title), onNavigationClick, content)
}

@Composable
fun MainTopBar(
    profileName: String?,
    onDrawerIconClick: () -> Unit,
    onProfileIconClick: () -> Unit,
) {
    // The same dimension sets the profile box's end padding and is passed to BorderStyle for the
    // drawer part.
    val dimen16 = dimensionResource(2131166155)
    val density = LocalDensity.current
    val fontScale = density.fontScale
    var exactScale: Float? = fontScale
    if (fontScale != 1.0f) {
        exactScale = null
    }
    val floatValue = exactScale ?: Math.min(fontScale, 1.5f)
    val fontSize = Typography.titleLargeBold.fontSize
    // Font size with the system font scale removed; the capped scale is applied again below.
    val baseFontSize = fontSize / fontScale
    val height = BarDefaults.height
    Scaffold(
        topBar = {},
        bottomBar = BorderStyle(dimen16, onDrawerIconClick, floatValue),
        content = {
            val modifier = Modifier
            val iconBoxModifier = (
                    modifier.padding(end = dimen16)
                ).align(Alignment.CenterVertically).size(
                40.dp
            ).background(Colors.Surface2.surfaceVariant, CircleShape).testTag("profileIcon")
            Box(
                iconBoxModifier,
                Alignment.TopStart,
                false
            ) {
                val label = stringResource(2132082747)
                // A null or blank name selects the second state string, which matches the icon
                // branch shown below.
                val state = stringResource(
                    if (profileName != null && !profileName.isBlank()) 2132082745 else 2132082746
                )
                // The button is announced with the label, the state and the Button role.
                val semantics: (SemanticsPropertyReceiver) -> Unit = { scope ->
                    scope.contentDescription = label
                    scope.stateDescription = state
                    scope.role = Role.Button
                }
                val buttonModifier = modifier.semantics(properties = semantics)
                ButtonComposable.button(
                    onProfileIconClick,
                    buttonModifier
                ) {
                    val scale = floatValue
                    // The same blank check as for the state string, so what is announced agrees
                    // with what is drawn.
                    if (profileName != null && !profileName.isBlank()) {
                        val style = Typography.titleLargeBold
                        // Example: a 20 sp style at fontScale 2.0 gives 20 / 2 = 10 sp, times 1.5
                        // = 15 sp. The sp conversion at fontScale 2.0 then renders this at 30 dp,
                        // which is 20 × 1.5.
                        val scaledStyle = style.copy(
                            fontSize = baseFontSize * scale
                        )
                        val foreground = Color.foreground
                        Text(profileName, modifier, foreground, style = scaledStyle)
                    } else {
                        // Modifier.scale only scales drawing and leaves the measured size
                        // unchanged, so the icon can grow without changing the layout.
                        val iconModifier = modifier.scale(scale)
                        // The content description is null because the button's semantics already
                        // supply the label.
                        IconComposable(
                            painterResource(2131231378),
                            null,
                            iconModifier,
                            Color.foreground
                        )
                    }
                }
            }
        }, colors = BarDefaults.colors(StatusColors.successColor)
    )
}
