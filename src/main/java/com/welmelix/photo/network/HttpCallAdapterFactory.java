/*
 * Plugs HttpCall<T> into Retrofit as a service return type. get claims only that return type,
 * tells Retrofit to parse the body as T, and wraps each Retrofit Call in RetrofitHttpCall. The
 * wrapper turns each outcome into one HttpStatus code through the two statusOf overloads, one for
 * HTTP codes and one for thrown errors, and posts the resulting HttpResult to the main thread. The
 * listener therefore never sees raw responses or exceptions, and can touch views directly.
 */
package com.welmelix.photo.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit service method return HttpCall<T>.
 */
public class HttpCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other factories for any other return type, such as
        // a plain Call.
        if (getRawType(returnType) != HttpCall.class) return null;
        // For HttpCall<CategoryList> this yields CategoryList, which the converter parses the body
        // into; the return type must be parameterized for this cast to hold.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, HttpCall<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public HttpCall<Object> adapt(Call<Object> call) {
                return new RetrofitHttpCall<>(call);
            }
        };
    }

    @HttpStatus
    static int statusOf(int code) {
        // Any 2xx counts as success, so 204 maps the same as 200.
        if (code >= 200 && code < 300) return HttpStatus.SUCCESS;
        // The four codes with a status of their own are checked before the general 4xx range
        // below, so 404 gives NOT_FOUND rather than CLIENT_ERROR.
        switch (code) {
            case 400: return HttpStatus.BAD_REQUEST;
            case 401: return HttpStatus.UNAUTHENTICATED_ERROR;
            case 403: return HttpStatus.FORBIDDEN;
            case 404: return HttpStatus.NOT_FOUND;
        }
        // Other 4xx codes such as 429 land here and other 5xx codes below; anything outside 200 to
        // 599, such as a 3xx, becomes UNEXPECTED_ERROR.
        if (code >= 400 && code < 500) return HttpStatus.CLIENT_ERROR;
        if (code >= 500 && code < 600) return HttpStatus.SERVER_ERROR;
        return HttpStatus.UNEXPECTED_ERROR;
    }

    @HttpStatus
    static int statusOf(Throwable error) {
        // Gson reports a body that is no JSON as an IOException of its own.
        if (error instanceof JsonParseException || error instanceof MalformedJsonException) return HttpStatus.JSON_ERROR;
        // The order matters: with this check first, a malformed body would be reported as
        // NETWORK_ERROR.
        if (error instanceof IOException) return HttpStatus.NETWORK_ERROR;
        return HttpStatus.UNEXPECTED_ERROR;
    }

    /**
     * Hands the listener exactly one HttpResult, on the main thread.
     */
    static class RetrofitHttpCall<T> implements HttpCall<T> {

        private final Call<T> call;
        /**
         * Bound to the main looper, so results go there whichever thread Retrofit calls back on.
         */
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        RetrofitHttpCall(Call<T> call) {
            this.call = call;
        }

        @Override
        public void enqueue(HttpCallback<T> listener) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    int status = statusOf(response.code());
                    // A non-2xx response still arrives in onResponse; its body is dropped, so the
                    // result is null unless the status is SUCCESS.
                    deliver(listener, new HttpResult<>(status, status == HttpStatus.SUCCESS ? response.body() : null));
                }

                @Override
                public void onFailure(Call<T> call, Throwable error) {
                    // Failures carry no body, and only the error's class decides the status.
                    deliver(listener, new HttpResult<>(statusOf(error), null));
                }
            });
        }

        private void deliver(HttpCallback<T> listener, HttpResult<T> result) {
            mainHandler.post(() -> listener.onResult(result));
        }

        @Override
        public HttpCall<T> cloneCall() {
            // A Retrofit Call runs only once, so a retry needs this new wrapper around an
            // unexecuted copy.
            return new RetrofitHttpCall<>(call.clone());
        }

        @Override
        public void cancel() {
            // Retrofit reports a cancelled call to onFailure with an IOException, so the listener
            // still gets a NETWORK_ERROR result.
            call.cancel();
        }
    }
}
