/*
 * Composable helpers that create transition models and their child animations, remember them, and
 * keep them tied to the composition. rememberTransition and rememberTransitionOf build one
 * TransitionUiModel per state source and push new targets into it. createTransitionAnimation and
 * rememberDeferredAnimation attach child animations and refresh them on each recomposition. Each
 * remembered object is paired with a DisposableEffect, so leaving composition resets the
 * transition or detaches the child. While the transition is seeking, children receive both initial
 * and target values.
 */
package ui.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot

object AnimationUtils2 {

    val animationDispatcher = { _: Any -> }

    /**
     * A sentinel created on first access. NONE skips locking, so concurrent first access has
     * undefined behaviour.
     */
    val lazyNoValue: Any by lazy(LazyThreadSafetyMode.NONE) { Any() }

    /**
     * Resets both the transition and its state object when the effect leaves composition.
     */
    private class TransitionDisposable(
        private val transition: TransitionUiModel<*>
    ) : DisposableEffectResult {
        override fun dispose() {
            transition.reset()
            transition.state.reset()
        }
    }

    @Composable
    fun <S> rememberTransition(
        transitionState: TransitionState<S>,
        label: String?
    ): TransitionUiModel<S> {
        val transition = remember(transitionState) {
            // Built without read observation, so state reads during construction do not subscribe
            // this composition.
            Snapshot.withoutReadObservation {
                TransitionUiModel(transitionState, null, label)
            }
        }
        if (transitionState is ObservableTransitionState<S>) {
            // Restart whenever the observed current or target state changes
            LaunchedEffect(
                transitionState.currentValueState.value,
                transitionState.targetValueState.value
            ) {
                transitionState.animateToTarget()
            }
        } else {
            // Non-observable states are pushed synchronously: each recomposition sets the target
            // to the state's end value.
            transition.updateTarget(transitionState.getEndState())
        }
        // Keyed on the transition, so a replaced transition is reset by its own disposer.
        DisposableEffect(transition) {
            TransitionDisposable(transition)
        }
        return transition
    }

    @Composable
    fun <T> rememberTransitionOf(
        targetState: T,
        label: String? = null
    ): TransitionUiModel<T> {
        // Remembered without a key, so only the first targetState seeds the model. Later values
        // arrive through updateTarget.
        val transition = remember {
            TransitionUiModel(SimpleTransitionState(targetState), null, label)
        }.also {
            it.updateTarget(targetState)
        }
        DisposableEffect(transition) {
            TransitionDisposable(transition)
        }
        return transition
    }

    @Composable
    fun <S, T, V : AnimationVector> updateTransitionAnimation(
        transition: TransitionUiModel<S>,
        animationState: TransitionUiModel<S>.AnimationState<T, V>,
        initialValue: T,
        targetValue: T,
        spec: AnimationSpec<T>
    ) {
        // Seeking needs the full range so the child can sit anywhere in it. Otherwise only the
        // target value and spec are updated.
        if (transition.isSeeking) {
            animationState.updateValues(initialValue, targetValue, spec)
        } else {
            animationState.updateTargetValue(targetValue, spec)
        }
    }

    @Composable
    fun <S, T, V : AnimationVector> rememberDeferredAnimation(
        transition: TransitionUiModel<S>,
        typeConverter: TwoWayConverterImpl<T, V>,
        label: String? = "DeferredAnimation"
    ): TransitionUiModel<S>.DeferredAnimation<T, V> {
        // Keyed on the transition, so typeConverter and label are read only when the animation is
        // first created.
        val animation = remember(transition) {
            transition.DeferredAnimation(typeConverter, label)
        }
        DisposableEffect(animation) {
            onDispose {
                transition.removeDeferredAnimation(animation)
            }
        }
        // Skipped when data is null. Otherwise the values for the segment's initial and target
        // states, and the segment's spec, are applied.
        if (transition.isSeeking) {
            animation.data?.let { data ->
                val initialValue = data.targetValueByState(transition.segment.initialState)
                val targetValue = data.targetValueByState(transition.segment.targetState)
                val spec = data.transitionSpec(transition.segment)
                data.animation.updateValues(initialValue, targetValue, spec)
            }
        }
        return animation
    }

    @Composable
    fun <S, T, V : AnimationVector> createTransitionAnimation(
        transition: TransitionUiModel<S>,
        initialValue: T,
        targetValue: T,
        spec: AnimationSpec<T>,
        typeConverter: TwoWayConverter<T, V>
    ): TransitionUiModel<S>.AnimationState<T, V> {
        val animationState = remember(transition) {
            Snapshot.withoutReadObservation {
                // Converts targetValue only to get a vector of the right type, and resets it
                // before handing it over.
                val vector = typeConverter.getConvertToVector()(targetValue)
                vector.reset()
                transition.AnimationState(initialValue, vector, typeConverter)
            }
        }
        // Runs on every recomposition, unlike the remembered creation above, so changed values and
        // specs reach the existing state.
        updateTransitionAnimation(transition, animationState, initialValue, targetValue, spec)
        DisposableEffect(animationState) {
            onDispose {
                transition.removeAnimation(animationState)
            }
        }
        return animationState
    }
}
