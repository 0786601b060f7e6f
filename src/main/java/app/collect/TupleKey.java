/*
 * Key type that overrides equals and hashCode and declares no fields of its own.
 */
package app.collect;

public final class TupleKey {
   @Override
   public final boolean equals(Object other) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
