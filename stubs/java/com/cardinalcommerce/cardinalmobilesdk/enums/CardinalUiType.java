// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// which challenge interfaces (native, HTML or both) the app supports.
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalUiType {
    NATIVE,
    HTML,
    BOTH
}
