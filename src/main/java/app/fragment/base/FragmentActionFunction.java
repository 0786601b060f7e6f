/*
 * Bundles three unrelated actions as a Kotlin Function0, chosen by an integer kind, with source
 * cast to whatever type that action needs.
 */
package app.fragment.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.soldevex.feature.usermanagement.ui.fragment.AddPhoneNumberFragment;
import com.soldevex.geofencing.LocationGeofencingBroadcastReceiver;

import app.geofencing3.GeofencingHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionFunction implements Function0 {
    public final int kind;
    public final Object source;

    public FragmentActionFunction(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Kind 0 tells the add-phone-number view model an action was invoked and returns Unit.
        // Kind 1 returns the result of the call on source. Every other kind builds a broadcast
        // PendingIntent. A source of the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                Object target = this.source;
                ((AddPhoneNumberFragment) target).getViewModel().onActionInvoked();
                return Unit.INSTANCE;

            case 1:
                return cn.l_2.b(((cn.c_2) this.source).e());
            default:
                // An explicit intent aimed at LocationGeofencingBroadcastReceiver, built from the
                // handler's context. The request code and flags are fixed literals.
                Intent intent = new Intent(((GeofencingHandler) this.source).context, LocationGeofencingBroadcastReceiver.class);
                Context context = ((GeofencingHandler) this.source).context;
                return PendingIntent.getBroadcast(context, 131, intent, 167772160);
        }
    }
}
