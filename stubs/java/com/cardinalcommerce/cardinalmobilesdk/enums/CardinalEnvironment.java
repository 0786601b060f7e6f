// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// the back end the SDK talks to.
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalEnvironment {
    STAGING,
    PRODUCTION
}
