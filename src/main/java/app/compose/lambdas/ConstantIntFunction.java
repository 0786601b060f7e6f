/*
 * Maps any numeric index to the same captured int, boxed. The index is unboxed first, so a null or
 * non-Number argument throws.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function1;

public final class ConstantIntFunction implements Function1 {
   public final int value;

   public ConstantIntFunction(int value) {
      this.value = value;
   }

   public final Object invoke(Object index) {
      ((Number)index).intValue();
      return this.value;
   }
}
