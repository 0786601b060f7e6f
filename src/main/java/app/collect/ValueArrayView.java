/*
 * Walks a PostbackStatus by slot index and returns valueArray()[index] for each position the
 * HashIterator base visits.
 */
package app.collect;

public final class ValueArrayView extends HashIterator
{
   public final PostbackStatus source;

   public ValueArrayView(PostbackStatus source) {
      super(source);
      this.source = source;
   }

   @Override
   public final Object elementAt(int index) {
      Object notFound = PostbackStatus.NOT_FOUND;
      return this.source.valueArray()[index];
   }
}
