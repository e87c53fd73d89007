/*
 * Asynchronous, cloneable, cancellable call that reports its HttpResult to an HttpCallback.
 */
package com.welmelix.photo.network;

public interface HttpCall<T> {

    void enqueue(HttpCallback<T> listener);

    HttpCall<T> cloneCall();

    void cancel();
}
