/*
 * Presents a PostbackStatus as a java.util Set of its entries. Each lookup first calls
 * backingMap(). When that returns a map, the call is forwarded to that map's entry set. Otherwise
 * the view works on the array storage directly: contains finds the key with indexOf and compares
 * values through Equality.equal, iterator returns an EntryIterator, and remove deletes a matching
 * key/value pair through HashTables.remove. The clear and size methods simply forward to the
 * backing object.
 */
package app.collect;

import app.util.Equality;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class EntrySetView extends AbstractSet
{
   public final PostbackStatus backing;

   public EntrySetView(PostbackStatus backing) {
      this.backing = backing;
   }

   @Override
   public final void clear() {
      this.backing.clear();
   }

   @Override
   public final boolean contains(Object o) {
      PostbackStatus postbackStatus = this.backing;
      Map delegateOrNull = postbackStatus.backingMap();
      if (delegateOrNull != null) {
         return delegateOrNull.entrySet().contains(o);
      }
      // Objects that are not Map.Entry are never members. The key must be present and its stored
      // value must match, so an entry with the right key but a different value yields false.
      if (o instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) o;
         int indexOf = postbackStatus.indexOf(entry.getKey());
         if (indexOf != -1 && Equality.equal(postbackStatus.valueArray()[indexOf], entry.getValue())) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final Iterator iterator() {
      PostbackStatus postbackStatus = this.backing;
      Map delegateOrNull = postbackStatus.backingMap();
      // When a delegate map exists, its own entry iterator is returned, so iteration then follows
      // that map's order.
      return delegateOrNull != null ? delegateOrNull.entrySet().iterator() : new EntryIterator(postbackStatus);
   }

   @Override
   public final boolean remove(Object o) {
      PostbackStatus postbackStatus = this.backing;
      Map delegateOrNull = postbackStatus.backingMap();
      if (delegateOrNull != null) {
         return delegateOrNull.entrySet().remove(o);
      }
      if (o instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) o;
         // When needsAllocArrays() reports true, nothing is looked up and remove falls through to
         // false.
         if (!postbackStatus.needsAllocArrays()) {
            int allocator = postbackStatus.allocator();
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object table = postbackStatus.table;
            Objects.requireNonNull(table);
            // Both key and value are passed, so only a pair that matches on both is removed. The
            // result is the removed slot, or -1 when nothing matched.
            int removedIndex = HashTables.remove(key, value, allocator, table, postbackStatus.nextArray(), postbackStatus.keyArray(), postbackStatus.valueArray());
            if (removedIndex != -1) {
               // The bookkeeping runs only after a successful removal, so a miss leaves count and
               // modCount unchanged.
               postbackStatus.removeEntry(removedIndex, allocator);
               postbackStatus.count--;
               postbackStatus.modCount += 32;
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int size() {
      return this.backing.size();
   }
}
