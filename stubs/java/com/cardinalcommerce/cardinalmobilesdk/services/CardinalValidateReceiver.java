// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// the callback that receives a challenge's outcome.
package com.cardinalcommerce.cardinalmobilesdk.services;

import android.content.Context;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidateReceiver {
    void onValidated(Context context, ValidateResponse response, String serverJwt);
}
