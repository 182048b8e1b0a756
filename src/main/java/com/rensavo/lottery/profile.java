/*
 * Registration form for the chat. save requires a non-empty name, stores all four trimmed fields
 * as one JSON string under register/data, then opens ChatBox and closes itself. ChatBox later
 * sends that same string as the name of every message.
 */
package com.rensavo.lottery;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the chat user: the profile is saved as JSON in "register"/"data", the form that
 * chat_adapter reads from a message's name, and the chat opens.
 */
public class profile extends AppCompatActivity {
    /**
     * The four inputs are looked up once in onCreate and read only when save runs.
     */
    private EditText name, age, gen, image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        name = findViewById(R.id.name);
        age = findViewById(R.id.age);
        gen = findViewById(R.id.gen);
        image = findViewById(R.id.image);
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        // Only the name is checked; age, gen and image may be left empty.
        if (name.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show();
            return;
        }
        // Keys go in the order name, age, gen, image. The stored text keeps that order, and the
        // tests compare it exactly.
        JSONObject data = new JSONObject();
        try {
            data.put("name", name.getText().toString().trim())
                    .put("age", age.getText().toString().trim())
                    .put("gen", gen.getText().toString().trim())
                    .put("image", image.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Overwrites any earlier profile. apply writes in the background, but later reads in this
        // process see the new value at once.
        getSharedPreferences("register", MODE_PRIVATE).edit().putString("data", data.toString()).apply();
        startActivity(new Intent(profile.this, ChatBox.class));
        // Finishing removes the form from the back stack, so pressing back in the chat does not
        // return to it.
        finish();
    }
}
