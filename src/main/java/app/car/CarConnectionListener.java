/*
 * Listens for a boolean car connection state and has the car service broadcast each change as a
 * CONNECTION_STATUS intent, with the flag under IS_CONNECTED.
 */
package app.car;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.soldevex.androidauto.JpCarService;

public final class CarConnectionListener implements Observer {
    public final JpCarService service;

    public CarConnectionListener(JpCarService service) {
        this.service = service;
    }

    @Override
    public final void onChanged(Object value) {
        // The observed value must be a non-null Boolean; any other value makes the cast or the
        // unboxing throw.
        boolean connected = (Boolean) value;
        JpCarService carService = this.service;
        Intent intent = new Intent("CONNECTION_STATUS").putExtra("IS_CONNECTED", connected);
        carService.sendBroadcast(intent);
    }
}
