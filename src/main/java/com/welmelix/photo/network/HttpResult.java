package com.welmelix.photo.network;

/**
 * One call's outcome: a status from HttpStatus and, on SUCCESS, the parsed body.
 */
public class HttpResult<T> {

    @HttpStatus
    private final int status;
    private final T result;

    public HttpResult(@HttpStatus int status, T result) {
        this.status = status;
        this.result = result;
    }

    @HttpStatus
    public int getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }
}
