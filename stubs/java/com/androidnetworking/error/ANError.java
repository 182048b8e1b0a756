/*
 * Carries only a message, with no error code or body as the library's error has.
 */
package com.androidnetworking.error;

/** Stub (the networking replacement): a failed request, with what went wrong as its message. */
public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }
}
