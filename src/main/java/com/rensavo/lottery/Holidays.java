/*
 * Lists the holidays route with the default recycler layout and Holidays_Adapter. Each item must
 * carry both a date and a content string; a missing one throws, and ListScreen then stops parsing
 * at that item.
 */
package com.rensavo.lottery;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavo.lottery.Adapter.Holidays_Adapter;
import com.rensavo.lottery.Model.Holiday_Models;

import org.json.JSONException;
import org.json.JSONObject;

/** The days the market is closed, each with what it is. */
public class Holidays extends ListScreen<Holiday_Models> {
    @Override
    protected String url() {
        return new Api().holidays();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new Holidays_Adapter(this, list);
    }

    @Override
    protected Holiday_Models row(JSONObject item) throws JSONException {
        return new Holiday_Models(item.getString("date"), item.getString("content"));
    }
}
