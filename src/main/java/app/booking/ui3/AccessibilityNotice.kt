/*
 * Shows a countdown notice built from a TimerState, and draws nothing when that state is null. A
 * header chosen by isLessThan24Hrs sits above the timer's displayText. Below them is a fixed-width
 * row of three captions, whose strings shift when isDriveUp is true, and a closing divider. For
 * screen readers the column carries one description joining the header and the timer text, and it
 * becomes clickable only while touch exploration is on, so a tap speaks the notice aloud.
 */
package app.booking.ui3

import com.soldevex.jp.R

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography

@Composable
fun AccessibilityNotice(timerState: TimerState?) {
    val context = LocalContext.current
    //This is used to check if the TalkBack is enabled or not
    val accessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    // Both checks must pass. If getSystemService returns no AccessibilityManager, the ?. call
    // yields null, the comparison is false and the && stops before the smart-cast second access.
    val isAccessibilityEnabled = accessibilityManager?.isEnabled == true
            && accessibilityManager.isTouchExplorationEnabled

    // The large padding resource serves both as the column's side inset and as the gap above the
    // header.
    val paddingValues = dimensionResource(R.dimen.padding_lg)
    val view = LocalView.current

    // With no timer there is nothing to count down, so no UI is emitted at all.
    if (timerState != null) {
        // Captured once so the description does not change while the timer ticks
        val timerDescription = remember { timerState.contentDescription }
        val contentDescription = when (timerState.isLessThan24Hrs) {
            true -> stringResource(R.string.baid_warning_header_less_than_24_hrs)
            false -> stringResource(R.string.baid_warning_header_more_than_24_hrs)
        }
        Column(
            modifier = Modifier
                .padding(start = paddingValues, end = paddingValues)
                .semantics {
                    // The column's description joins the header and the timer text with a space,
                    // for example "<header> <timer description>".
                    this.contentDescription = "$contentDescription $timerDescription"
                }
                .clickable(isAccessibilityEnabled) {
                    // Unlike the semantics label, this reads timerState.contentDescription at
                    // click time rather than the remembered copy, so the spoken time is the
                    // current one.
                    view.announceForAccessibility("$contentDescription ${timerState.contentDescription}")
                },
            horizontalAlignment = Alignment.Start
        ) {
            // Picks the same string as the spoken header, so the visible and announced wording
            // always match.
            Text(
                text = if (timerState.isLessThan24Hrs) stringResource(R.string.baid_warning_header_less_than_24_hrs) else stringResource(
                    R.string.baid_warning_header_more_than_24_hrs
                ),
                modifier = Modifier
                    .padding(top = paddingValues)
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape),
                textAlign = TextAlign.Center,
                style = Typography.label,
                color = Colors.Content.secondary
            )

            Text(
                text = timerState.displayText,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape),
                textAlign = TextAlign.Center,
                style = Typography.display
            )

            // The 195dp row is centred under the timer and each caption has weight 1, so each gets
            // a third of the width (65dp) whatever its text length.
            Row(
                modifier = Modifier
                    .width(195.dp)
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // Drive-up bookings show captions two, three and four; all others show one, two
                // and three, so caption two appears in both sets at a different position.
                Text(
                    text = if (timerState.isDriveUp) stringResource(R.string.baid_key_point_two) else stringResource(
                        R.string.baid_key_point_one
                    ),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = Typography.caption,
                    color = Colors.Content.secondary
                )

                Text(
                    text = if (timerState.isDriveUp) stringResource(R.string.baid_key_point_three) else stringResource(
                        R.string.baid_key_point_two
                    ),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = Typography.caption,
                    color = Colors.Content.secondary
                )

                Text(
                    text = if (timerState.isDriveUp) stringResource(R.string.baid_key_point_four) else stringResource(
                        R.string.baid_key_point_three
                    ),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = Typography.caption,
                    color = Colors.Content.secondary
                )
            }

            // The divider closes the notice, 24dp below the caption row.
            HorizontalDivider(
                modifier = Modifier.padding(top = 24.dp),
                color = Colors.outline
            )
        }
    }
}
