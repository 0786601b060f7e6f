package app.compose.lambdas;

/**
 * Float provider that always returns 0.
 */
public final class ZeroFloatSupplier implements T0.X_2 {
    @Override
    public final float invoke() {
        // Holds no state, so every call returns 0.
        return 0.0f;
    }
}
