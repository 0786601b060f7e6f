/*
 * Wraps a config object that b returns unchanged. The nested Builder copies options out of an
 * existing config into a mutable bundle, and build makes a new wrapper from that bundle.
 */
package app.camera;

import app.tasks.BackStackEntry;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.M_2;
import androidx.camera.core.impl.g0_2;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.v0_2;

public class CaptureConfigWrapper implements v0_2 {
    public final M_2 captureConfig;

    public static final class Builder implements BackStackEntry<CaptureConfigWrapper> {
        public final MutableOptionsBundle mutableOptions = MutableOptionsBundle.O();

        @NonNull
        public static Builder from(@NonNull M_2 config) {
            final Builder builder = new Builder();
            // Each option the config matches is copied into the builder with its priority and value.
            config.c(option -> {
                // Keeps each option's priority together with its value, not only the value.
                builder.mutableOptions.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
                return true;
            });
            return builder;
        }

        @Override // app.tasks.BackStackEntry
        @NonNull
        public final g0_2 getOptions() {
            throw null;
        }

        @NonNull
        public final CaptureConfigWrapper build() {
            // Each call creates a new wrapper from the builder's current bundle.
            return new CaptureConfigWrapper(OptionsBundle.N(this.mutableOptions));
        }
    }

    public CaptureConfigWrapper(@NonNull M_2 config) {
        // Stores the given config reference as it is.
        this.captureConfig = config;
    }

    @Override // androidx.camera.core.impl.v0_2
    @NonNull
    public final M_2 b() {
        return this.captureConfig;
    }
}
