/*
 * Default matcher: returns null for every sentence, so nothing matches.
 */
package app.booking

internal val NullStringMatcher: (String) -> Any? = { null }
