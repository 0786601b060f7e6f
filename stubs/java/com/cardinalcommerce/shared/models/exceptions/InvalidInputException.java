// Stand-in for the Cardinal Mobile 3-D Secure SDK (an outside authentication service that no registry serves):
// thrown when a customisation value is rejected.
package com.cardinalcommerce.shared.models.exceptions;

public class InvalidInputException extends Exception {
    public InvalidInputException(String message, Throwable cause) {
        super(message, cause);
    }
}
