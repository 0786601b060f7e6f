/*
 * Computes three floats and one further value for a graphics layer each time the layer block runs.
 * When isEnabled is true, all three floats come from the Boolean held in transition.c: visible
 * gives 1, 1 and 1, and not visible gives 0.8, 0.8 and 0. When isEnabled is false, the first two
 * floats are read from enabledAlpha and the third from disabledAlpha. The value read from
 * visibleState is applied last in both cases.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Layer block: takes the three layer values from the transition state when enabled,
 * otherwise from the two animated values, and applies the stored origin.
 */
public final class AlphaUpdateAction implements Function1 {
    /**
     * Fixed at construction; it decides for every call whether the fixed transition-driven values
     * or the animated values are used.
     */
    public final boolean isEnabled;
    public final ui.animation.V_2 transition;
    public final androidx.compose.runtime.MutableState visibleState;
    public final androidx.compose.animation.core.Transition.TransitionAnimationState enabledAlpha;
    public final androidx.compose.animation.core.Transition.TransitionAnimationState disabledAlpha;

    public AlphaUpdateAction(boolean isEnabled, ui.animation.V_2 transition,
            androidx.compose.runtime.MutableState visibleState, androidx.compose.animation.core.Transition.TransitionAnimationState enabledAlpha,
            androidx.compose.animation.core.Transition.TransitionAnimationState disabledAlpha) {
        this.isEnabled = isEnabled;
        this.transition = transition;
        this.visibleState = visibleState;
        this.enabledAlpha = enabledAlpha;
        this.disabledAlpha = disabledAlpha;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        androidx.compose.ui.graphics.GraphicsLayerScope layerScope = (androidx.compose.ui.graphics.GraphicsLayerScope) arg;
        ui.animation.V_2 transition = this.transition;
        boolean enabled = this.isEnabled;
        // Only the state object is fetched here; getValue is called separately for each of the
        // three values below.
        V0.n1_2 visible = transition.c;
        float scaleX = 1.0f;
        if (enabled) {
            if (!((Boolean) visible.getValue()).booleanValue()) {
                scaleX = 0.8f;
            }
        } else {
            // The first and second values both read enabledAlpha, so in the disabled path they are
            // always equal.
            scaleX = ((Number) this.enabledAlpha.x.getValue()).floatValue();
        }
        layerScope.k(scaleX);
        float scaleY = 0.8f;
        if (enabled) {
            if (((Boolean) visible.getValue()).booleanValue()) {
                scaleY = 1.0f;
            }
        } else {
            scaleY = ((Number) this.enabledAlpha.x.getValue()).floatValue();
        }
        layerScope.t(scaleY);
        float alpha = 0.0f;
        if (enabled) {
            if (((Boolean) visible.getValue()).booleanValue()) {
                alpha = 1.0f;
            }
        } else {
            alpha = ((Number) this.disabledAlpha.x.getValue()).floatValue();
        }
        layerScope.b(alpha);
        // The cast requires visibleState to hold a p1.h0_2, and its field a is passed on whatever
        // isEnabled is.
        layerScope.y0(((p1.h0_2) this.visibleState.getValue()).a);
        return Unit.INSTANCE;
    }
}
