/*
 * Composable that shows DurationText for the state's duration and draws nothing while the value is
 * null.
 */
package app.activityresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.compose.lambda.DurationText

@Composable
fun StateValueContent(stateHolder: MutableState<Long?>) {
    val duration = stateHolder.value
    if (duration != null) {
        DurationText(duration)
    }
}
