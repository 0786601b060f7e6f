/*
 * Runs one of two UI actions chosen by kind over a target and a payload. Kind 6 records an
 * analytics id, builds an enabled, visible WebViewState with a localized title and a fixed
 * calendar path, and starts WebViewActivity from the activity in payload. Every other kind handles
 * a dropdown: it asks the auto-complete view to lay out again if its popup is showing, then
 * detaches the global layout listener held in payload.
 */
package app.login;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui5.DropdownLayoutListener;
import android.app.Activity;
import com.soldevex.common.ui.activity.WebViewActivity;
import app.ui7.WebViewState;
import app.context.AppContextHolder;
import analytics.AnalyticsProvider;

public final class UiThunk implements Function0 {

    public final int kind;

    public final Object target;

    public final Object payload;

    public UiThunk(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                AppContextHolder that = (AppContextHolder) this.target;
                that.getAnalytics().fetchConfig(2132083741, AnalyticsProvider.FIREBASE);
                WebViewState webViewState = new WebViewState();
                webViewState.setTitle(that.getApplication().getString(2132085610));
                webViewState.setSubtitle("/dashboard/bookings/calendar");
                webViewState.setEnabled(true);
                webViewState.setVisible(true);
                // In this kind payload must be an Activity, used both to build the intent and to
                // start it.
                Activity activity = (Activity) this.payload;
                activity.startActivity(WebViewActivity.WebViewIntents.buildIntent(activity, webViewState));
                return Unit.INSTANCE;
            default:
            // default and case 3 share this branch, so any kind other than 6 expects a
            // MaterialAutoCompleteTextView and a DropdownLayoutListener.
            case 3:
                MaterialAutoCompleteTextView autoCompleteTextView = (MaterialAutoCompleteTextView) this.target;
                if (autoCompleteTextView.isPopupShowing()) {
                    autoCompleteTextView.requestLayout();
                }
                DropdownLayoutListener dropdownLayoutListener = (DropdownLayoutListener) this.payload;
                // The listener is removed whether or not the popup was showing, so after this call
                // it gets no further layout callbacks from this observer.
                autoCompleteTextView.getViewTreeObserver().removeOnGlobalLayoutListener(dropdownLayoutListener);
                return Unit.INSTANCE;
        }
    }
}
