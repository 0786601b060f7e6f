/*
 * Packs eight small callbacks into one function object, choosing the behaviour by the type code
 * and casting target and input per branch. Codes 0 to 6 each have their own branch, and any other
 * code takes the tab navigation branch. The branches tint submit buttons from typed text, call x
 * with a placement scope, fetch an item, wrap a command, push animation values into a timer view,
 * rebuild an a_2 for an article viewer, or navigate to a style. A mismatched target or input
 * throws ClassCastException.
 */
package app.fragment.base

import android.animation.ValueAnimator
import androidx.compose.ui.layout.Placeable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.command.CommandEvent
import app.command.CommandResult
import app.common.BuilderLambda
import app.items.ItemProvider
import app.state.StateHolder
import app.ui.layout.setFabTint
import belritec.styles.StyleCatalog
import app.wallet2.TabIndex
import com.soldevex.common.ui.widget.ActiveTimerCircle
import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment
import com.soldevex.feature.usermanagement.ui.fragment.promotion.AddPromoFragment
import app.fragment.base.CallbackAdapter
import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.a_2
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

internal class UiStateLambda(
  private val type: Int,
  private val target: Any
) : (Any?) -> Any? {

  override fun invoke(r: Any?): Any? {

    return when (type) {
      0 -> {
        val state = r as String?
        val it = (target as AddPhoneNumberFragment)
        // a phone number needs at least 9 characters
        it.binding.btnAddPhoneNumber.setFabTint(
          state != null && state.length >= 9
        )
        Unit
      }
      1 -> {
        val state = r as String?
        val vh = (target as AddPromoFragment)
        // Any non-empty text enables the tint; null and empty text do not.
        vh.binding.btnAddPromo.setFabTint(state != null && state.length > 0)
        Unit
      }
      2 -> {
        Placeable.PlacementScope.x(r as Placeable.PlacementScope, target as Placeable, 0, 0)
        Unit
      }
      3 -> {
        val i = r as Int
        (target as ItemProvider).getItem(i)
      }

      4 -> {
        r as CommandEvent
        // The event is only cast and never read, so every command yields a result holding 1 and
        // the same target.
        CommandResult(1, target as StateHolder)
      }

      5 -> {
        val animation = r as ValueAnimator
        val angle = animation.animatedValue as Float
        with(target as ActiveTimerCircle) {
          // Each animation frame's float goes into DEFAULT_VALUE before invalidate is called, so
          // the view is invalidated after every update.
          DEFAULT_VALUE = angle
          invalidate()
        }
      }
      6 -> {
        val item = r as a_2
        val builder = a_2.a_3()

        // props
        builder.a = item.a
        builder.e = item.e

        val it = (target as ArticleViewer)
        val stateUpdate = BuilderLambda(2, it)
        // The e value just copied from the item is passed through BuilderLambda(2, it), and its
        // result, cast to b_2, replaces it.
        builder.e = stateUpdate.invoke(builder.e) as b_2

        // callbacks
        builder.a = it.a.c
        builder.b = CallbackAdapter(14, it)
        builder.c = it.a.d
        builder.d = it.a.e

        a_2(builder)
      }
      else -> {
        val index = r as TabIndex
        // Takes the first style whose titleRes equals the tab's index. When none matches, name is
        // null and nothing is navigated, yet the branch still returns Unit.
        val name = StyleCatalog.styles.firstOrNull { it.titleRes == index.index }?.title
        name?.let {
          val navController = target as NavHostController
          navController.navigate(it, BuilderLambda(3, navController) as NavOptionsBuilder.() -> Unit)
        }
        Unit
      }
    }
  }

}
