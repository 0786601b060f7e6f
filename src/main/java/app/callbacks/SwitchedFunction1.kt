/*
 * A one-argument callback dispatched on caseIndex, with captured, owner and state cast differently
 * in each case. Case 0 styles a text link from the interaction flags held in a DistributionBox,
 * and case 1 places two placeables side by side. Case 3 sets a drawer's pane title and a dismiss
 * action. The fallback hands a view's stored layout binding to a function, then visits the view's
 * descendants with a fragment manager.
 */
package app.callbacks

import actions.IndexedRunnable
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import binding.LayoutBinding
import components.SpacingTokens
import conversation.ConversationItem
import density.DensityScope
import androidx.compose.material3.DrawerState
import app.compose.lambdas.DrawerValue
import messages.MessageBody
import runtime.IntCell
import semantics.ActionInfo
import semantics.SemanticsActionKeys
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import styling.StyledText
import styling.TextLink
import tasks.TaskScope
import viewtree.visitDescendants

class SwitchedFunction1(val captured: Any?, val owner: Any?, val state: Any?, val caseIndex: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
  override operator fun invoke(p1: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val textContextMenuScope = p1 as LinkStyleScope
        val range = owner as StyledText.Range
        val styledText = range.item as TextLink
        val start = styledText.styles()?.style
        val flags: IntCell = (state as DistributionBox).buffer
        // Each set flag layers its state style over the styles below it
        var end = if ((flags.getInt() and 1) != 0) styledText.styles()?.focusedStyle else null
        if (start != null) {
          end = start.merge(end)
        }
        var format2 = if ((flags.getInt() and 2) != 0) styledText.styles()?.hoveredStyle else null
        if (end != null) {
          format2 = end.merge(format2)
        }
        val text = if ((flags.getInt() and 4) != 0) styledText.styles()?.pressedStyle else null
        // The styles are merged in the order base, focused, hovered, pressed; for example, flags 5
        // select the focused and pressed styles and leave hovered null.
        val styledText1 = if (format2 != null) format2.merge(text) else text
        val model = kotlin.jvm.internal.Ref.BooleanRef()
        val session = RangeStyleMapper(model, range, styledText1, 0)
        textContextMenuScope.result = textContextMenuScope.source.mapAnnotations(session)
        return Unit
      }
      1 -> {
        val placementScope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
        val thisIntrinsicPlaceable = captured as androidx.compose.ui.layout.Placeable
        val width = thisIntrinsicPlaceable.a_5
        val threshold = SpacingTokens.threshold
        val minIntrinsicWidth: DensityScope = owner as androidx.compose.ui.layout.MeasureScope
        // The wide spacing is used only when captured's a_5 exceeds twice the threshold in pixels;
        // for example, a 24px threshold gives a cut-off of 48.
        val halfTouchTarget = if (width > minIntrinsicWidth.roundToPx(threshold) * 2) SpacingTokens.wideSpacing else SpacingTokens.narrowSpacing
        val thisWidth = state as androidx.compose.ui.layout.Placeable
        // state is placed at the origin. captured is then placed to its right, offset by state's
        // a_5 plus the chosen spacing, and shifted up by half of its own d_4.
        androidx.compose.ui.layout.Placeable.PlacementScope.x(placementScope, thisWidth, 0, 0)
        val layoutDirection = thisWidth.a_5
        androidx.compose.ui.layout.Placeable.PlacementScope.x(placementScope, thisIntrinsicPlaceable, minIntrinsicWidth.roundToPx(halfTouchTarget) + layoutDirection, -thisIntrinsicPlaceable.d_4 / 2)
        return Unit
      }
      2 -> {
        val `is` = (owner as ConversationItem.MessageEntry).message.body is MessageBody.File
        return Unit
      }
      3 -> {
        val semanticsReceiver = p1 as SemanticsPropertyReceiver
        SemanticsProperties.setPaneTitle(semanticsReceiver, captured as String)
        val qualifiedOrNull = owner as DrawerState
        // The dismiss action is offered only while the drawer is open, so a closed drawer exposes
        // no dismiss action.
        if (qualifiedOrNull.anchoredState.currentValue.value == DrawerValue.Open) {
          val line = IndexedRunnable(4, qualifiedOrNull, state as TaskScope)
          semanticsReceiver.set(SemanticsActionKeys.dismiss, ActionInfo(null, line))
        }
        return Unit
      }
      else -> {
        val view = p1 as View
        // The view must carry a LayoutBinding under this tag or the cast fails; the captured
        // function then receives that binding.
        val main2 = view.getTag(2131427573) as LayoutBinding
        (captured as (LayoutBinding) -> Unit).invoke(main2)
        val viewGroup = view as? ViewGroup
        if (viewGroup != null) {
          // The fragment manager comes from the fragment when one is given, otherwise from state
          // when it is a FragmentActivity, and it may stay null.
          val fragment = owner as Fragment?
          var fragmentManager: FragmentManager? = fragment?.childFragmentManager
          if (fragmentManager == null) {
            val viewGroup2 = state as Context?
            val viewTreeLifecycleOwner2 = viewGroup2 as? FragmentActivity
            fragmentManager = viewTreeLifecycleOwner2?.supportFragmentManager
          }
          visitDescendants(viewGroup, com.stripe.android.shoppay.c_2(10, fragmentManager))
        }
        return Unit
      }
    }
  }
}
