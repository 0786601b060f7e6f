// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// the challenge screen buttons a customisation applies to.
package com.cardinalcommerce.shared.models.enums;

public enum ButtonType {
    VERIFY,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
}
