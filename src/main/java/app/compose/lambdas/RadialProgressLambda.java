/*
 * Replays ContainerMapper.radialProgress with two captured floats and a composable lambda whenever
 * the runtime invokes it with a Composer.
 */
package app.compose.lambdas;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RadialProgressLambda implements Function2 {
    public final float $content;
    public final float $height;
    public final ComposableLambda $style;

    public RadialProgressLambda(float content, float height, ComposableLambda style, int changed) {
        this.$content = content;
        this.$height = height;
        this.$style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer composer, int changed) {
        // The flags are always updateChangedFlags(439); the changed int passed to invoke plays no
        // part.
        ContainerMapper.radialProgress(this.$content, this.$height, this.$style, composer, RecomposeScopeImplKt.updateChangedFlags(439));
    }
}
