/*
 * Key type that overrides equals and hashCode and declares no fields of its own.
 */
package app.collect;

public final class KeyPair
{
   @Override
   public final boolean equals(Object obj) {
      throw null;
   }

   @Override
   public final int hashCode() {
      throw null;
   }
}
