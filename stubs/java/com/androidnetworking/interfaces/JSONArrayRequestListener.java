/*
 * For each request, the networking stub calls exactly one of these, on the main thread.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONArray;

/** Stub (the networking replacement): receives a JSON array answer, or the error. */
public interface JSONArrayRequestListener {
    void onResponse(JSONArray response);

    void onError(ANError anError);
}
