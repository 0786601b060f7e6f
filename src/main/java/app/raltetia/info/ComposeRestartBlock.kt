/*
 * An empty internal class with no members, state or behaviour.
 */
package app.raltetia.info

internal class ComposeRestartBlock
