/*
 * Runs a Boolean-returning action when the editor action ID equals the one given at construction.
 */
package app.ui.layout;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final Function0 action;
    public final int actionId;

    public EditorActionListener(int actionId, Function0 action) {
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Any other ID, or the action returning false, reports the event as not handled. A
        // non-Boolean result throws ClassCastException.
        if (actionId == this.actionId) {
            return ((Boolean) this.action.invoke()).booleanValue();
        }
        return false;
    }
}
