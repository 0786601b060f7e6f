/*
 * Stores the arguments of one statefulContent call and replays them with the composer supplied at
 * invoke time. The changed bits for the call are updateChangedFlags applied to the fixed value
 * 1597441.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposes ListItemKt.statefulContent with the captured arguments.
public final class StatefulContentInvoker implements Function2 {
   public final DatePickerState viewState;
   /**
    * Typed as Modifier.Companion, so this field can hold only the companion modifier object, not a
    * chained modifier.
    */
   public final androidx.compose.ui.Modifier.Companion modifier;
   public final DatePickerConfig formState;
   public final CornerShape theme;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl textStyle;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl labelStyle;
   public final boolean enabled;
   /**
    * The n1.C_2 value goes to statefulContent as its eighth argument, right after enabled.
    */
   public final n1.C_2 interactionSource;

   public StatefulContentInvoker(DatePickerState viewState, androidx.compose.ui.Modifier.Companion modifier, DatePickerConfig formState, CornerShape theme, androidx.compose.runtime.internal.ComposableLambdaImpl textStyle, androidx.compose.runtime.internal.ComposableLambdaImpl labelStyle, boolean enabled, n1.C_2 interactionSource, int changed) {
      this.viewState = viewState;
      this.modifier = modifier;
      this.formState = formState;
      this.theme = theme;
      this.textStyle = textStyle;
      this.labelStyle = labelStyle;
      this.enabled = enabled;
      this.interactionSource = interactionSource;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      ((Number)changedArg).intValue();
      // 1597441 is odd, so bit 0 is set just as in the forwarders that OR their flags with 1. The
      // runtime's changedArg has no effect on the result.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1597441);
      DatePickerState state = this.viewState;
      CornerShape theme = this.theme;
      androidx.compose.runtime.internal.ComposableLambdaImpl textStyle = this.textStyle;
      boolean enabled = this.enabled;
      n1.C_2 interactionSource = this.interactionSource;
      ListItemKt.statefulContent(state, this.modifier, this.formState, theme, textStyle, this.labelStyle, enabled, interactionSource, composer, flags);
      return Unit.INSTANCE;
   }
}
