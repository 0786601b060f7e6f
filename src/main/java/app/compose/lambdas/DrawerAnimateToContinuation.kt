/*
 * A suspend lambda that animates the drawer's anchored drag toward the position of a given anchor.
 * Calling invoke copies the drawer state, velocity and spec into a fresh instance, stores the
 * three arguments and runs invokeSuspend. Step 0 sets label to 1 before starting the animation, so
 * a resume enters step 1, which only rethrows a failure.
 */
package app.compose.lambdas

import anchoring.DragEvent2
import anchoring.Dragger
import ui.animation.AnimateDecayRunner
import ui.animation.AnimationSpecHolder
import continuation.ContinuationHandle
import core.ResultChecks
import coroutinestate.SuspendState
import functions.ComposableLambda4
import kotlin.jvm.internal.Ref
import suspension.SuspendLambda2

class DrawerAnimateToContinuation(
  val drawerState: DrawerStateHolder,
  val initialVelocity: Float,
  val animationSpec: AnimationSpecHolder<Float>,
  completion: ContinuationHandle<in DrawerAnimateToContinuation>?
) : SuspendLambda2(4, completion), ComposableLambda4 {
  /**
   * Holds the state machine step: 0 before the animation starts, and 1 after it has been launched.
   */
  var label = 0
  var scope: Dragger? = null
  var dragState: DragEvent2? = null
  var anchor: DrawerPosition? = null

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    val created = DrawerAnimateToContinuation(this.drawerState, this.initialVelocity, this.animationSpec, p4 as ContinuationHandle<DrawerAnimateToContinuation>?)
    created.scope = p1 as Dragger?
    created.dragState = p2 as DragEvent2?
    created.anchor = p3 as DrawerPosition?
    return created.invokeSuspend(Unit)
  }

  override fun invokeSuspend(result: Any?): Any? {
    val suspendedMarker = SuspendState.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultChecks.throwOnFailure(result)
        val dragScope = this.scope
        // Requires invoke to have set dragState and anchor first.
        val targetPosition = this.dragState!!.positionOf(this.anchor!!)
        // A NaN target ends the lambda with Unit, and nothing is animated.
        if (!targetPosition.isNaN()) {
          val ref = Ref.FloatRef()
          val drawerState = this.drawerState
          // If the current offset is NaN, the animation starts from 0f.
          ref.element = if (drawerState.anchoredDraggableState.offset.floatValue().isNaN()) 0.0f else drawerState.anchoredDraggableState.offset.floatValue()
          val start = ref.element
          // Each animation frame goes through DispatchingLambda kind 0 into dragScope and ref.
          val lambda = DispatchingLambda(0, dragScope, ref)
          // Cleared before a possible suspension, so these references are not held while waiting.
          this.scope = null
          this.dragState = null
          label = 1
          // The suspended marker is passed back to the caller. A direct result falls through to
          // Unit.
          if (AnimateDecayRunner.animate(start, targetPosition, this.initialVelocity, this.animationSpec, lambda, this) === suspendedMarker) return suspendedMarker
        }
      }
      1 -> ResultChecks.throwOnFailure(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
