/*
 * Declares an empty nested marker interface Qualifier, with no members.
 */
package app.tags2;

public interface Qualifiers {
    interface Qualifier {}
}
