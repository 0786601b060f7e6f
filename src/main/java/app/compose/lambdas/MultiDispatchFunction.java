/*
 * Bundles eight unrelated two-argument callbacks behind one Function2 type. operation picks a
 * branch, and each branch casts first and second to the types it needs and returns what its target
 * call returns. Cases 0 to 6 are matched exactly, and any other operation value falls to the
 * default branch. Wrong argument types for the chosen operation fail with ClassCastException at
 * invoke time, not at construction.
 */
package app.compose.lambdas;

import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.InputHandlerKt;
import com.google.maps.android.compose.InputHandlerNode;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerNode;
import com.google.maps.android.compose.PolylineKt;
import com.google.maps.android.compose.PolylineNode;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.state.CustomerState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Two-argument lambdas shared in one class, selected by operation.
public final class MultiDispatchFunction implements Function2 {
   public final int operation;

   public MultiDispatchFunction(int i) {
      this.operation = i;
   }

   public final Object invoke(Object first, Object second) {
      switch(this.operation) {
      case 0:
         // second is unboxed as an Integer, so a null or non-Integer value fails before S is
         // called.
         return ((androidx.compose.ui.layout.IntrinsicMeasurable) first).S((Integer) second);
      case 1:
         {
            androidx.compose.runtime.saveable.SaverScope scope = (androidx.compose.runtime.saveable.SaverScope) first;
            List<androidx.compose.ui.text.intl.Locale> items = ((androidx.compose.ui.text.intl.LocaleList) second).a;
            // Presized to the list length. The result holds one entry per locale in list order, so
            // an empty LocaleList yields an empty ArrayList.
            ArrayList saved = new ArrayList(items.size());
            int size = ((Collection) items).size();

            for(int index = 0; index < size; ++index) {
               // Each item is converted with the same androidx.compose.ui.text.SaversKt.v and the same scope.
               saved.add(androidx.compose.ui.text.SaversKt.a((androidx.compose.ui.text.intl.Locale) items.get(index), androidx.compose.ui.text.SaversKt.v, scope));
            }

            return saved;
         }
      case 2:
         {
            androidx.compose.runtime.saveable.SaverScope scope = (androidx.compose.runtime.saveable.SaverScope) first;
            // Builds a two-element list whose first element is the style's field a and whose
            // second is a new T1.h_2(0).
            Object[] values = new Object[2];
            values[0] = ((androidx.compose.ui.text.PlatformParagraphStyle) second).a;
            M9.o_2 saver = androidx.compose.ui.text.SaversKt.a_5;
            values[1] = new T1.h_2(0);
            return kotlin.collections.CollectionsKt.arrayListOf(values);
         }
      case 3:
         return CameraPositionState.a((androidx.compose.runtime.saveable.SaverScope) first, (CameraPositionState) second);
      case 4:
         return InputHandlerKt.f((InputHandlerNode) first, (Function1) second);
      case 5:
         return MarkerKt.n((MarkerNode) first, (String) second);
      case 6:
            return PolylineKt.b((PolylineNode) first, (D8.f_2) second);
      // The default branch also covers negative and out-of-range operation values and sends them
      // to SavedPaymentMethodMutator.h.
      default:
         return SavedPaymentMethodMutator.h((CustomerState) first, (PaymentMethodMetadata) second);
      }
   }
}
