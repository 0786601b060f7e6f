/*
 * Final class with no fields that overrides only equals and hashCode.
 */
package app.collect;

public final class OpaqueType10 {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
