/*
 * Wraps content in a Box that exposes Compose test tags as Android resource ids, so view-based UI
 * test tools can find nodes by testTag. Descendant nodes are not merged.
 */
package app.searchparking.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ThemedContentLambda(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
    ) {
        content()
    }
}
