package app.compose.lambdas;

/**
 * Supplies the current value of the owner's progress state, or 0 when there is none.
 */
public final class ElevationValueSupplier implements T0.X_2 {
    public final ProgressHolder owner;

    public ElevationValueSupplier(ProgressHolder progressHolder) {
        this.owner = progressHolder;
    }

    @Override
    public final float invoke() {
        ProgressHolder progressHolder = this.owner;
        // Stays 0 when progressRange or its state is null. Both links are reread on every call.
        float value = 0.0f;
        ProgressRange progressRange = progressHolder.progressRange;
        if (progressRange != null) {
            ProgressState state = progressRange.state;
            if (state != null) {
                value = state.animatable.c();
            }
        }
        return value;
    }
}
