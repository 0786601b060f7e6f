/*
 * Touch listener that stops the parent from intercepting the gesture and then lets the view handle
 * the event itself.
 */
package app.searchparking.ui2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DisallowInterceptTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view != null) {
            ViewParent viewparent = view.getParent();
            if (viewparent != null) {
                // This is set again on every event, so a scrolling parent cannot take over the
                // gesture partway.
                viewparent.requestDisallowInterceptTouchEvent(true);
            }
        }
        if (view != null) {
            return view.onTouchEvent(event);
        }
        // With a null view the event is reported as not handled.
        return false;
    }
}
