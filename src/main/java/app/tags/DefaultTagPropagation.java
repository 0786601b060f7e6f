/*
 * Shared INSTANCE of a TagContextBinarySerializer subclass that adds no members.
 */
package app.tags;

public final class DefaultTagPropagation extends TagContextBinarySerializer {

    public static final DefaultTagPropagation INSTANCE = new DefaultTagPropagation();
}
