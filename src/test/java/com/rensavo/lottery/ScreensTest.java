/*
 * Robolectric checks that each list screen maps its served JSON into the right row views, and that
 * the privacy screen loads the server's page. Each list test serves a two-item array for its
 * route, opens the screen and waits until both rows are laid out before reading their views.
 */
package com.rensavo.lottery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServerTest {
    /**
     * Paired by index with HISTORY_VIEWS: the four_* keys land in the four_half views and uptime
     * in updatetime.
     */
    private static final String[] HISTORY_KEYS = {"twelve_set", "twelve_value", "twelve_result", "four_set", "four_value",
            "four_result", "nine_modern", "nine_internet", "two_modern", "two_internet", "uptime"};
    private static final int[] HISTORY_VIEWS = {R.id.twelve_set, R.id.twelve_value, R.id.twelve_result, R.id.four_half_set,
            R.id.four_half_value, R.id.four_half_result, R.id.nine_modern, R.id.nine_internet, R.id.two_modern,
            R.id.two_internet, R.id.updatetime};

    /** Opens the screen and returns its two rows once the served list shows. */
    private View[] rows(Class<? extends Activity> screen) throws InterruptedException {
        // Waits on the child count because the list fills asynchronously after the fetch.
        RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 2);
        return new View[]{list.getChildAt(0), list.getChildAt(1)};
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void threeDListsDateAndNumber() throws Exception {
        serve("GET /threed", "[{'date':'01-12-2026','number':'123'},{'date':'16-12-2026','number':'908'}]");
        View[] rows = rows(Three_D.class);
        assertEquals("01-12-2026", text(rows[0], R.id.date));
        assertEquals("123", text(rows[0], R.id.Three_d));
        assertEquals("908", text(rows[1], R.id.Three_d));
    }

    @Test
    public void holidaysListDateAndContent() throws Exception {
        serve("GET /holidays", "[{'date':'25-12-2026','content':'Christmas Day'},{'date':'31-12-2026','content':'Year End'}]");
        View[] rows = rows(Holidays.class);
        // The holiday row shows the date in parentheses before the content, all in the one date
        // view.
        assertEquals("(25-12-2026) Christmas Day", text(rows[0], R.id.date));
        assertEquals("(31-12-2026) Year End", text(rows[1], R.id.date));
    }

    @Test
    public void historyShowsEachFieldInItsView() throws Exception {
        // Each key's value is its own index, so a field shown in the wrong view shows the wrong
        // digit.
        StringBuilder day = new StringBuilder();
        for (int i = 0; i < HISTORY_KEYS.length; i++) {
            day.append(i == 0 ? "{" : ",").append("'").append(HISTORY_KEYS[i]).append("':'").append(i).append("'");
        }
        // Serves two identical days; only the second row is checked.
        serve("GET /history", "[" + day + "}," + day + "}]");
        View row = rows(TwoD_result.class)[1];
        // Stops before updatetime, which puts a prefix in front of its value.
        for (int i = 0; i < HISTORY_VIEWS.length - 1; i++) {
            assertEquals(HISTORY_KEYS[i], String.valueOf(i), text(row, HISTORY_VIEWS[i]));
        }
        // uptime has index 10 and is shown after the final-update marker.
        assertEquals("\u2705 Update : 10", text(row, R.id.updatetime));
    }

    @Test
    public void presentListsTheServedNumbers() throws Exception {
        serve("GET /present", "[{'date':'16-12-2026','number':'27'},{'date':'16-12-2026','number':'72'}]");
        // present reuses the 3D row, so its numbers land in the Three_d view.
        View[] rows = rows(present.class);
        assertEquals("27", text(rows[0], R.id.Three_d));
        assertEquals("72", text(rows[1], R.id.Three_d));
    }

    @Test
    public void privacyPolicyLoadsTheServersPage() {
        Activity activity = Robolectric.buildActivity(Privacy_Policy.class).setup().get();
        // The WebView is the only child of the content frame.
        WebView page = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Holds only if Api.server points at this mock server, since privacy() appends
        // privacy.html to that base.
        assertEquals(server.url("/privacy.html").toString(), shadowOf(page).getLastLoadedUrl());
    }
}
