/*
 * Shared EMPTY context; TagContext.put casts itself to this type.
 */
package app.tags;

public final class EmptyTagContext extends TagContext {
    public static final EmptyTagContext EMPTY = new EmptyTagContext();
}
