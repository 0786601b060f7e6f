/*
 * Holds a text layout value paired with composable content, without behavior.
 */
package app.callbacks

class TextContent(
    val textLayout: T1.u_2,
    val content: androidx.compose.runtime.internal.ComposableLambdaImpl,
)
