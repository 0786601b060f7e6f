/*
 * Click listener with an empty handler, so a click on its view does nothing.
 */
package app.searchparking.ui2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
