package app.compose.text

import androidx.compose.runtime.Composable

/** Places [content] [count] times, one after another, in the caller's layout. */
@Composable
fun TextSelectionHolder(count: Int, content: @Composable () -> Unit) {
    repeat(count) { content() }
}
