/*
 * Holds one composable lambda, exposed as content, that draws a Spinner with default arguments,
 * skipping only when the low two bits of changed equal 2 and the composer allows skipping.
 */
package auth.sociallogin

import composeruntime.ComposableBlock
import material.Spinner
import runtime.UiComposer

object SocialLoginComposables {
  @JvmField
  val content = ComposableBlock(483026101, Content, false)

  object Content : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
      val it = composer as UiComposer
      val i = (changed as Number).toInt()
      if ((i and 0x3) != 0x2 || !it.skipping()) Spinner.render(
        null, 0.0f, 0.0f, null, 0L, it, 196608
      ) else it.skipToGroupEnd()
    }
  }
}
