/*
 * get or post picks the method, addBodyParameter fills the form, and build attaches the form to a
 * POST. getAsJSONObject or getAsJSONArray then enqueues the call and parses the text on the main
 * thread. Non-2xx statuses and parse failures reach onError.
 */
package com.androidnetworking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stub: a small working replacement for the Fast Android Networking library, which no registry
 * serves; only the members that the app calls. Real HTTP through OkHttp on a background thread, the
 * answer parsed and handed to the listener on the main thread.
 */
public class AndroidNetworking {
    private static final OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context) {
    }

    public static Builder get(String url) {
        return new Builder(url, null);
    }

    public static Builder post(String url) {
        return new Builder(url, new FormBody.Builder());
    }

    public static class Builder {
        private final Request.Builder request;
        private final FormBody.Builder form;

        private Builder(String url, FormBody.Builder form) {
            this.request = new Request.Builder().url(url);
            this.form = form;
        }

        public Builder addBodyParameter(String key, String value) {
            form.add(key, value);
            return this;
        }

        public Builder build() {
            if (form != null) {
                request.post(form.build());
            }
            return this;
        }

        public void getAsJSONObject(final JSONObjectRequestListener listener) {
            send(text -> listener.onResponse(new JSONObject(text)), listener::onError);
        }

        public void getAsJSONArray(final JSONArrayRequestListener listener) {
            send(text -> listener.onResponse(new JSONArray(text)), listener::onError);
        }

        private void send(final Answer answer, final Failure failure) {
            final Handler main = new Handler(Looper.getMainLooper());
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> failure.take(new ANError(e.toString())));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String text = response.body().string();
                    main.post(() -> {
                        if (!response.isSuccessful()) {
                            failure.take(new ANError("HTTP " + response.code() + ": " + text));
                            return;
                        }
                        try {
                            answer.take(text);
                        } catch (JSONException e) {
                            failure.take(new ANError(e.toString()));
                        }
                    });
                }
            });
        }
    }

    private interface Answer {
        void take(String text) throws JSONException;
    }

    private interface Failure {
        void take(ANError error);
    }
}
