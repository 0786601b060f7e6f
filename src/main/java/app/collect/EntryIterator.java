/*
 * Walks a PostbackStatus by slot index and yields a new MapEntry2 built from the source map and
 * that index for each slot the HashIterator base visits.
 */
package app.collect;

public final class EntryIterator extends HashIterator
{
   public final PostbackStatus source;

   public EntryIterator(PostbackStatus source) {
      super(source);
      this.source = source;
   }

   @Override
   public final Object elementAt(int index) {
      return new MapEntry2( this.source , index );
   }
}
