/*
 * Maps each ContentType case to a fixed display string.
 */
package to

public fun ContentType.displayName(): String {
    // With no else branch, every new ContentType case needs a line here for this to compile.
    return when (this) {
        is ContentType.Default -> "Default"
        is ContentType.ConversationExtension -> "ConversationExtension"
        is ContentType.Article -> "Article"
        is ContentType.CustomizationAPI -> "CustomizationAPI"
        is ContentType.ShowMessaging -> "ShowMessaging"
    }
}
