// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// the SDK entry point. Configuration is kept; a challenge is never run here: cca_continue reports it to the
// receiver as failed (action code ERROR, not validated), through the same path the real SDK reports results.
// The session set-up fails too, unless a test's own call sets setServiceAvailable(true): then init completes
// with a consumer session id made from the server's JWT (no challenge: a frictionless authentication).
package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.content.Context;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

public final class Cardinal {
    /** Error number reported when a challenge cannot run (the authentication service is not reachable here). */
    public static final int ERROR_SERVICE_UNAVAILABLE = 10610;

    private static Cardinal instance;
    private static volatile boolean serviceAvailable;

    private Context context;
    private CardinalConfigurationParameters parameters;

    private Cardinal() {
    }

    /** Test switch: whether the session service answers (off unless a test sets it). */
    public static void setServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    public static synchronized Cardinal getInstance() {
        if (instance == null) {
            instance = new Cardinal();
        }
        return instance;
    }

    public void configure(Context context, CardinalConfigurationParameters parameters) {
        this.context = context.getApplicationContext();
        this.parameters = parameters;
    }

    public CardinalConfigurationParameters getConfiguration() {
        return parameters;
    }

    /**
     * Sets up a 3-D Secure session for the server's JWT. The session service is not reachable here, so the
     * set-up is reported to the service as a failed validation (no consumer session id, no JWT back), unless a
     * test has set the service available.
     */
    public void init(String serverJwt, CardinalInitService service) {
        if (serviceAvailable) {
            service.onSetupCompleted(java.util.UUID.nameUUIDFromBytes(String.valueOf(serverJwt).getBytes()).toString());
            return;
        }
        service.onValidated(
                new ValidateResponse(false, CardinalActionCode.ERROR, ERROR_SERVICE_UNAVAILABLE,
                        "Session could not be set up: the 3-D Secure service is not available"),
                null);
    }

    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
        Context target = activity != null ? activity : context;
        receiver.onValidated(target,
                new ValidateResponse(false, CardinalActionCode.ERROR, ERROR_SERVICE_UNAVAILABLE,
                        "Challenge could not be run: the 3-D Secure service is not available"),
                null);
    }

    public void cleanup() {
        context = null;
        parameters = null;
        synchronized (Cardinal.class) {
            instance = null;
        }
    }
}
