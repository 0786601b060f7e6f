/*
 * Final key class whose equals and hashCode overrides are both final.
 */
package app.collect;

public final class ModuleKey {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
