/*
 * Opens the cancellation policy page from the pre-book checkout. On click, the policy summary's
 * link is passed to the web-view activity's intent builder, and the resulting intent is started
 * from the activity held as target.
 */
package app.activityresult;

import android.content.Context;
import android.view.View;

import com.soldevex.common.ui.activity.WebViewActivity;
import com.soldevex.feature.checkout.ui.activity.PreBookCheckoutActivity;
import payment.CancellationPolicySummary;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public SwitchingClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.data;
        Object target = this.target;
        // Kind 0 is the only kind constructed; its branch is the default.
        switch (kind) {
            default:
                // The link is read at click time from the summary given at construction.
                String link = ((CancellationPolicySummary) data).getLink();
                // target must be a PreBookCheckoutActivity; it serves both as the intent's context
                // and as the activity that starts it.
                Context context = (PreBookCheckoutActivity) target;
                context.startActivity(WebViewActivity.WebViewIntents.getCancellationPolicyIntent(context, link));
                return;
        }
    }
}
