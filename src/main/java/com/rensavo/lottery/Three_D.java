/*
 * Lists the 3D results route with the default recycler layout. Each item's date and number are
 * required, and a missing one stops parsing at that item. present reuses this adapter and row
 * mapping with another route.
 */
package com.rensavo.lottery;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavo.lottery.Adapter.three_d_Adapter;
import com.rensavo.lottery.Model.threeD_Models;

import org.json.JSONException;
import org.json.JSONObject;

/** The 3D results, a date and a number each. */
public class Three_D extends ListScreen<threeD_Models> {
    @Override
    protected String url() {
        return new Api().threeD();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new three_d_Adapter(this, list);
    }

    @Override
    protected threeD_Models row(JSONObject item) throws JSONException {
        return new threeD_Models(item.getString("date"), item.getString("number"));
    }
}
