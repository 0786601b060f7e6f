package app.places3;

/**
 * What a finished request hands to its listeners: the request itself, the parsed body when it
 * succeeded, and the exception when it failed.
 */
public final class DataResponse {
    public final Request<?> request;
    public final Object data;
    public final Exception error;

    public DataResponse(Request<?> request, Object data, Exception error) {
        this.request = request;
        this.data = data;
        this.error = error;
    }
}
