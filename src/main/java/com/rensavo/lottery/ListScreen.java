/*
 * Shared base of the list screens. onCreate inflates the layout, takes the adapter once and starts
 * load. load fetches url() as a JSON array, turns each element into a model with row and swaps the
 * contents of list in place. The shown subclasses pass list itself to their adapter, so notifying
 * that adapter is enough to show the new items.
 */
package com.rensavo.lottery;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that lists what one server route holds, one model per item, through the adapter that
 * the screen gives. load() fetches the route again and replaces the list.
 */
public abstract class ListScreen<M> extends AppCompatActivity {
    /**
     * Never reassigned, only cleared and refilled, because each adapter holds this same list
     * object.
     */
    protected final List<M> list = new ArrayList<>();
    private RecyclerView.Adapter<?> adapter;

    /**
     * Any layout returned here must contain a RecyclerView with the id recycler, which onCreate
     * looks up.
     */
    protected int layout() {
        return R.layout.recycler;
    }

    protected abstract String url();

    protected abstract RecyclerView.Adapter<?> adapter();

    protected abstract M row(JSONObject item) throws JSONException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        // Built after setContentView and before the first load, while list is still empty.
        adapter = adapter();
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setAdapter(adapter);
        load();
    }

    protected void load() {
        AndroidNetworking.get(url())
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Cleared first, so a parse failure leaves only the items before the bad
                        // one rather than a mix of old and new.
                        list.clear();
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                list.add(row(response.getJSONObject(i)));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse failure, so the view matches the partly filled
                        // list.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On a failed request the previous items stay on screen unchanged.
                        Toast.makeText(ListScreen.this, "Could not load: " + anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
