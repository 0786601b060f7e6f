/*
 * Validates tag values: at most 255 printable ASCII characters, and unlike keys, the empty string
 * passes.
 */
package app.tags;

import app.checks.ArgumentChecks;
import app.util3.AppUtils;

public abstract class TagValue {
    public abstract String getAsString();

    public static TagValueImpl create(String str) {
        ArgumentChecks.checkArgument(str.length() <= 255 && AppUtils.isPrintableAscii(str), "Invalid TagValue: %s", str);
        return new TagValueImpl(str);
    }
}
