/*
 * Abstract settings holder that exposes a limit, a name and an enabled flag.
 */
package app.collect;

public abstract class FeatureConfig {
    public abstract int getLimit();

    public abstract String getName();

    public abstract boolean isEnabled();
}
