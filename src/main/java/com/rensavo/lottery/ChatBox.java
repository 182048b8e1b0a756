/*
 * Shows the chat list through ListScreen's fetch-and-replace load, using the chatbox layout, and
 * adds a send box. send posts the typed text with the saved profile string as the name and a
 * formatted timestamp. Only after the server answers does it clear the box and refetch the whole
 * list, so a new message appears only once the server returns it.
 */
package com.rensavo.lottery;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rensavo.lottery.Adapter.chat_adapter;
import com.rensavo.lottery.Model.chat_model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The live chat: the messages on the server, and a box that sends one under the profile that
 * profile saved as "register"/"data".
 */
public class ChatBox extends ListScreen<chat_model> {
    private EditText message;

    @Override
    protected int layout() {
        return R.layout.chatbox;
    }

    @Override
    protected String url() {
        return new Api().chat();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new chat_adapter(this, list);
    }

    @Override
    protected chat_model row(JSONObject item) throws JSONException {
        // name and message are required: a missing one throws, and ListScreen then keeps only the
        // rows parsed before it. A missing image becomes null, while a missing age, gen or date
        // becomes an empty string.
        return new chat_model(item.getString("name"), item.getString("message"), item.optString("image", null),
                item.optString("age"), item.optString("gen"), item.optString("date"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and starts the first load, so the views looked up below
        // only exist after it.
        super.onCreate(savedInstanceState);
        message = findViewById(R.id.input);
        findViewById(R.id.send).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimming makes a message of only spaces count as empty, so it is never posted.
        String text = message.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Write a message first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Empty when no profile was ever saved; otherwise the whole profile JSON goes out as the
        // name.
        String name = getSharedPreferences("register", MODE_PRIVATE).getString("data", "");
        // Day-month-year with a 12-hour clock and an AM/PM marker; the US locale keeps that marker
        // in English whatever the device language is.
        String date = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(new Date());
        AndroidNetworking.post(new Api().chat())
                .addBodyParameter("name", name)
                .addBodyParameter("message", text)
                .addBodyParameter("date", date)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Clearing and reloading here, rather than adding the message locally,
                        // means the list always shows exactly what the server holds.
                        message.setText("");
                        load();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On failure the typed text stays in the box, so the user can send it
                        // again.
                        Toast.makeText(ChatBox.this, "Not sent: " + anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
