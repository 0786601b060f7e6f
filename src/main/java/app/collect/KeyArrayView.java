/*
 * Walks a PostbackStatus by slot index and returns keyArray()[index] for each position the
 * HashIterator base visits.
 */
package app.collect;

public final class KeyArrayView extends HashIterator
{
   public final PostbackStatus source;

   public KeyArrayView(PostbackStatus source) {
      super(source);
      this.source = source;
   }

   @Override
   public final Object elementAt(int index) {
      Object notFound = PostbackStatus.NOT_FOUND;
      return this.source.keyArray()[index];
   }
}
