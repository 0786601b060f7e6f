/*
 * Applies semantics for a piece of text: kinds 0 and 1 both set text as the content description
 * and set role 0, while any other kind hands the receiver and text to ShopPayButtonKt.b and
 * returns its result.
 */
package auth.sociallogin

import com.stripe.android.shoppay.ShopPayButtonKt
import semantics.SemanticsProps
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that describes an element with [text], or applies the Shop Pay button's semantics.
 */
class TextSemantics(val text: String, val kind: Int) : Function1<Any?, Any?> {

  override fun invoke(o: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = o as SemanticsPropertyReceiver
        SemanticsProps.setDescription(scope, text)
        SemanticsProps.setRole(scope, 0)
        return Unit
      }
      1 -> {
        val scope = o as SemanticsPropertyReceiver
        SemanticsProps.setDescription(scope, text)
        SemanticsProps.setRole(scope, 0)
        return Unit
      }
      else -> {
        return ShopPayButtonKt.b(o as SemanticsPropertyReceiver, text)
      }
    }
  }
}
