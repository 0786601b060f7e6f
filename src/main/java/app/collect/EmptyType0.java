/*
 * Final class with no fields, constructors or methods of its own.
 */
package app.collect;

public final class EmptyType0 {
}
