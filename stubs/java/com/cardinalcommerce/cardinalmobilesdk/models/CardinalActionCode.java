// Stand-in for the Cardinal Mobile SDK's action code enum (the SDK is not served by any registry):
// the outcome a 3-D Secure challenge reports back to the app.
package com.cardinalcommerce.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS,
    NOACTION,
    FAILURE,
    ERROR,
    CANCEL,
    TIMEOUT
}
