/*
 * Static helpers that cast a listener and read typed extras from a Bundle by fixed keys.
 */
package app.home.listeners;

import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;

import checkout.model.RawNotificationPayload;

import com.raltetia.roktsdk.PartnerDataInfo;

import java.io.Serializable;

public final class IntentExtras {
    public static AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityListener(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) listener;
    }

    /**
     * The class-typed Bundle getters return null when the key is missing or the stored value is
     * not of the requested class.
     */
    public static Serializable getNotificationPayload(Bundle bundle) {
        return bundle.getSerializable("notification_payload", RawNotificationPayload.class);
    }

    public static Object getPartnerId(Bundle bundle) {
        return bundle.getParcelable("PARTNER_ID", PartnerDataInfo.class);
    }
}
