/*
 * A top-level JSON array fails to parse here and goes to onError.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/** Stub (the networking replacement): receives a JSON object answer, or the error. */
public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
