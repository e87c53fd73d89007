/*
 * Integer status codes 0 to 9 grouped under an IntDef annotation, so Android lint flags int values
 * outside this set wherever @HttpStatus is applied.
 */
package com.welmelix.photo.network;

import androidx.annotation.IntDef;

@IntDef({
        HttpStatus.SUCCESS,
        HttpStatus.BAD_REQUEST,
        HttpStatus.FORBIDDEN,
        HttpStatus.NOT_FOUND,
        HttpStatus.SERVER_ERROR,
        HttpStatus.CLIENT_ERROR,
        HttpStatus.JSON_ERROR,
        HttpStatus.NETWORK_ERROR,
        HttpStatus.UNAUTHENTICATED_ERROR,
        HttpStatus.UNEXPECTED_ERROR})
public @interface HttpStatus {
    // SUCCESS alone is 0; every failure kind is nonzero.
    int SUCCESS = 0;
    int BAD_REQUEST = 1;
    int FORBIDDEN = 2;
    int NOT_FOUND = 3;
    int SERVER_ERROR = 4;
    int CLIENT_ERROR = 5;
    int JSON_ERROR = 6;
    int NETWORK_ERROR = 7;
    int UNAUTHENTICATED_ERROR = 8;
    int UNEXPECTED_ERROR = 9;
}
