package stubs.backend;

/**
 * An error answer. It is written as the app's ApiErrorValidations / ApiErrorV5 body:
 * {"error": code, "message": "...", "meta": null or {"field": [{"message": "...", "code": "..."}]}}.
 */
final class ApiException extends RuntimeException {

    final int status;
    final int code;
    final Object meta;

    ApiException(int status, int code, String message, Object meta) {
        super(message);
        this.status = status;
        this.code = code;
        this.meta = meta;
    }

    static ApiException notFound(String what) {
        return new ApiException(404, 4004, what + " not found", null);
    }

    static ApiException invalid(String field, String message) {
        return new ApiException(422, 2000, message,
                Json.obj(field, java.util.List.of(Json.obj("message", message, "code", "invalid"))));
    }

    static ApiException forbidden(String message) {
        return new ApiException(403, 1003, message, null);
    }
}
