/*
 * Validates tag key names: 1 to 255 printable ASCII characters, otherwise checkArgument rejects
 * them naming the input.
 */
package app.tags;

import app.checks.ArgumentChecks;
import app.util3.AppUtils;

public abstract class TagKey {
    public abstract String getName();

    public static TagKeyImpl create(String str) {
        ArgumentChecks.checkArgument(!str.isEmpty() && str.length() <= 255 && AppUtils.isPrintableAscii(str), "Invalid TagKey name: %s", str);
        return new TagKeyImpl(str);
    }
}
