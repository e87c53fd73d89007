/*
 * Single-method listener that receives the HttpResult of an enqueued HttpCall.
 */
package com.welmelix.photo.network;

public interface HttpCallback<T> {

    void onResult(HttpResult<T> result);
}
