/*
 * Pairs a numeric article id with its title, and equality compares both fields.
 */
package app.events.details

data class ArticleClickedDetails(val articleId: Long, val articleTitle: String)
