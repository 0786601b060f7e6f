/*
 * Wraps an AnchorDragState for a drawer that holds a DrawerPosition. The state is set up with
 * threshold and velocity providers, a default animation spec and a spring fallback. animateTo
 * takes the last drag velocity, wraps it in a DrawerAnimateToContinuation and runs anchoredDrag at
 * Default priority. It returns COROUTINE_SUSPENDED while pending and Unit otherwise, and close
 * calls it with closeSpec.
 */
package app.compose.lambdas

import anchoring.AnchorDragState
import anchoring.DragDefaults
import ui.animation.AnimationFactory
import ui.animation.AnimationSpecHolder
import animation.MotionSpec
import app.callbacks.DefaultSpecProvider
import app.callbacks.SwitchFunction0
import composition.MutableValue
import composition.StateFactory
import composition.ValueSource
import coroutinestate.SuspendState
import mutation.DragPriority
import suspension.SuspendLambda2

class DrawerStateHolder(initialValue: DrawerPosition, confirmStateChange: (DrawerPosition) -> Boolean) {
  /**
   * The same callback also goes to the AnchorDragState, which applies it to each state change.
   */
  val confirmStateChange: (DrawerPosition) -> Boolean
  var anchorAnimationSpec: MotionSpec<Float>
  val anchoredDraggableState: AnchorDragState<DrawerPosition>
  val valueState: MutableValue<Any?>
  var openSpec: MotionSpec<Float>
  var closeSpec: MotionSpec<Float>

  init {
    this.confirmStateChange = confirmStateChange
    val defaultSpec = DrawerSpecs.anchorAnimationSpec
    anchorAnimationSpec = defaultSpec
    val springSpec = DragDefaults.springSpec
    val h1 = DefaultSpecProvider(9)
    // Receives this holder, so the provider can reach the drawer's state.
    val animTo = SwitchFunction0(8, this)
    val anchorState = AnchorDragState(initialValue, confirmStateChange)
    anchorState.thresholdProvider = h1
    anchorState.velocityProvider = animTo
    // The same default spec is kept in anchorAnimationSpec above.
    anchorState.animationSpec = defaultSpec
    anchorState.fallbackSpec = springSpec
    anchoredDraggableState = anchorState

    // Built but never stored
    object : ValueSource<Float> {
      override val value: Float
        get() = anchoredDraggableState.offset.floatValue()
    }

    // Starts out holding null.
    valueState = StateFactory.mutableValueOf(null)
    openSpec = AnimationFactory.defaultSpec()
    closeSpec = AnimationFactory.defaultSpec()
  }

  companion object {
    @JvmStatic
    fun animateTo(
      drawerState: DrawerStateHolder,
      target: DrawerPosition,
      animationSpec: AnimationSpecHolder<Float>,
      continuation: SuspendLambda2
    ): Any? {
      // The velocity is read once, when the call is made. Later velocity changes do not affect
      // this animation.
      val velocity = drawerState.anchoredDraggableState.lastVelocity.floatValue()
      val block = DrawerAnimateToContinuation(drawerState, velocity, animationSpec, null)
      val priority = DragPriority.Default
      // The block receives the drag scope, the anchors and the target from anchoredDrag, and moves
      // the offset toward that target.
      val result = drawerState.anchoredDraggableState.anchoredDrag(target, priority, block, continuation)
      if (result === SuspendState.COROUTINE_SUSPENDED) {
        return result
      }
      return Unit
    }
  }

  fun close(continuation: SuspendLambda2): Any? {
    // Passes the suspension marker through to the caller. Unit means the close finished without
    // suspending.
    val result = animateTo(this, DrawerPosition.Closed, closeSpec, continuation)
    if (result === SuspendState.COROUTINE_SUSPENDED) {
      return result
    }
    return Unit
  }
}
