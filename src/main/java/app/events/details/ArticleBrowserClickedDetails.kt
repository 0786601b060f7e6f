/*
 * Carries a single url string as an immutable data class that compares by value.
 */
package app.events.details

data class ArticleBrowserClickedDetails(val url: String)
