/*
 * A final BorderStyle subclass that declares nothing of its own.
 */
package app.tags;

public final class EmptyTagSet extends BorderStyle {
}
