// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// the challenge screen kinds the app accepts (put into the configuration's render type array).
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalRenderType {
    OTP,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    HTML
}
