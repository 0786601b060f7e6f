/*
 * Click listener that sends the position captured at construction to the adapter's item-click
 * callback; the position is not looked up again at click time.
 */
package app.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final PlaceSearchAdapter action;
    public final int position;

    public IndexedClickListener(PlaceSearchAdapter adapter, int position) {
        this.action = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        action.getOnItemClick().invoke(position);
    }
}
