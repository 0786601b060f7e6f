/*
 * Key built from a Builder's first and second values, stored as KeyPart and Integer in final
 * fields. Two keys are equal when Equality.equal holds for both pairs of fields, and the hash
 * comes from Arrays.hashCode over the same fields plus two null slots.
 */
package app.collect;

import app.model.Builder;
import app.util.Equality;
import java.util.Arrays;

public final class ResultKey {
    public final KeyPart first;
    public final Integer second;

    public ResultKey(Builder builder) {
        super();
        // Each cast throws ClassCastException if the builder holds a value of another type; null
        // passes through.
        this.first = (KeyPart) builder.first;
        this.second = (Integer) builder.second;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof ResultKey)) {
            return false;
        }

        KeyPart keyPart = ((ResultKey) other).first;
        Integer integer = ((ResultKey) other).second;
        return Equality.equal(first, keyPart)
                && Equality.equal(second, integer)
                && Equality.equal(null, null)
                && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The null slots still change the result: Arrays.hashCode starts at 1 and folds 31*h plus
        // 0 for each null, so a key with both fields null hashes to 31 to the fourth power,
        // 923521.
        int hash = Arrays.hashCode(new Object[] {first, second, null, null});
        return hash;
    }
}
