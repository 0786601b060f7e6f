/*
 * Final class with no fields that overrides equals and hashCode.
 */
package app.collect;

public final class KeyStubB extends Object {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
