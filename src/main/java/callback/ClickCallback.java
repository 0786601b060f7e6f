package callback;

import android.view.View;

/**
 * The click callback a data binding layout sets on its views: every click goes to the binding's
 * handler with the id of the listener expression that made it.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface ClickHandler {
        void onClickCallback(int callbackId);
    }

    public final ClickHandler handler;
    public final int callbackId;

    public ClickCallback(ClickHandler handler, int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        handler.onClickCallback(callbackId);
    }
}
