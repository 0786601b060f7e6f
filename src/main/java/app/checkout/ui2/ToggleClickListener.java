/*
 * Forwards a click to the adapter's toggle callback with the key and enabled flag captured at
 * construction.
 */
package app.checkout.ui2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleClickListener implements View.OnClickListener {

    public final BreakdownAdapter owner;
    public final String key;
    public final boolean enabled;

    public ToggleClickListener(BreakdownAdapter owner, String key, boolean enabled) {
        this.owner = owner;
        this.key = key;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View v) {
        // Fetched on each click, so the callback the adapter holds at that moment is the one
        // invoked.
        Function2<String, Boolean, Unit> onToggleClick =
                owner.getToggleClick();
        Boolean enabledValue = Boolean.valueOf(enabled);
        onToggleClick.invoke(key, enabledValue);
    }
}
