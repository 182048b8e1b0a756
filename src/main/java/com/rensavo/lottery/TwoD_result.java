/*
 * Lists the history route with the default recycler layout. row requires all eleven fields as
 * strings and passes them to ResultModels in order: the twelve group, the four group, the modern
 * and internet figures, then uptime. A missing key stops parsing at that item, so only the days
 * before it are shown.
 */
package com.rensavo.lottery;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavo.lottery.Adapter.ResultAdapter;
import com.rensavo.lottery.Model.ResultModels;

import org.json.JSONException;
import org.json.JSONObject;

/** The 2D results of past days, one day a row. */
public class TwoD_result extends ListScreen<ResultModels> {
    @Override
    protected String url() {
        return new Api().history();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new ResultAdapter(this, list);
    }

    @Override
    protected ResultModels row(JSONObject item) throws JSONException {
        return new ResultModels(item.getString("twelve_set"), item.getString("twelve_value"), item.getString("twelve_result"),
                item.getString("four_set"), item.getString("four_value"), item.getString("four_result"),
                item.getString("nine_modern"), item.getString("nine_internet"), item.getString("two_modern"),
                item.getString("two_internet"), item.getString("uptime"));
    }
}
