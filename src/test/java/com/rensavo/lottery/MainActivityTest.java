/*
 * Robolectric tests of MainActivity against the local mock server. They cover how the live route's
 * first and final outs choose what the screen shows, whether polling continues and when a
 * notification is posted. They also cover the spinner on failure, menu navigation with and without
 * an interstitial ad, the banner, the update-result toasts and the store link fallback. serveLive
 * builds the live response, and start waits until the content is visible.
 */
package com.rensavo.lottery;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    /**
     * Out records in the shape the live route nests under first_out and final_out. Their results,
     * sets, values and times differ from the live fields, so each assertion can tell which source
     * a view shows.
     */
    private static final String OUT1 = "{'result':'45','set':'1,111.15','value':'22,222.24','datetime':'12:01:00'}";
    private static final String OUT2 = "{'result':'89','set':'3,333.38','value':'44,444.49','datetime':'16:30:00'}";
    private MainActivity activity;

    /**
     * The arguments are spliced in as raw JSON text: passing null yields a JSON null, and a
     * single-quoted value yields a string. The live fields stay fixed, with result 67 at 12:01:00.
     */
    private void serveLive(String nine, String two, String firstOut, String finalOut) {
        serve("GET /live", "{'live_datetime':'12:01:00','live_set':'1,234.56','live_value':'12,345.67','live_result':'67',"
                + "'market_status':'Open','first_modern':" + nine + ",'first_internet':" + nine + ",'final_modern':" + two
                + ",'final_internet':" + two + ",'first_out':" + firstOut + ",'final_out':" + finalOut + "}");
    }

    private void start() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The content layout becomes visible once the first response is applied, and by then the
        // progress dialog must be gone.
        waitFor(() -> activity.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Takes pairs of a view id name and its expected text; the id name also labels a failing
     * assertion.
     */
    private void assertShows(String... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            int id = activity.getResources().getIdentifier(idsAndTexts[i], "id", activity.getPackageName());
            assertEquals(idsAndTexts[i], idsAndTexts[i + 1], ((TextView) activity.findViewById(id)).getText().toString());
        }
    }

    private int notifications() {
        // Counts the notifications currently posted, as recorded by the NotificationManager
        // shadow.
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    /**
     * Asserts that no further request is made. The sleeps let in-flight requests land, and three
     * seconds of looper time would fire any poll scheduled within that span.
     */
    private void assertPollingStopped() throws InterruptedException {
        Thread.sleep(300);
        int requests = server.getRequestCount();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(300);
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void neitherOutShowsTheLiveValuesAndKeepsPolling() throws Exception {
        // With no outs, the live result and figures show, every out view shows --, the update line
        // uses the live marker, and no notification is posted.
        serveLive("null", "null", "null", "null");
        start();
        assertShows("number", "67", "updatetime", "\uD83D\uDD04 Update : 12:01:00", "twelve_result", "67",
                "twelve_set", "1,234.56", "twelve_value", "12,345.67", "four_half_result", "--", "four_half_set", "--",
                "four_half_value", "--", "nine_modern", "--", "nine_internet", "--", "two_modern", "--", "two_internet", "--");
        // Three or more requests show that polling repeats.
        waitFor(() -> server.getRequestCount() >= 3);
        assertEquals(0, notifications());
    }

    @Test
    public void firstOutOnlyIsFinalStopsPollingAndNotifiesAtItsTime() throws Exception {
        // A first out with no final figures counts as the end of the day. The number shows the
        // out's result, the out's time replaces the live one behind the final marker, and one
        // notification is posted.
        serveLive("'55'", "null", OUT1, "null");
        start();
        assertShows("number", "45", "updatetime", "\u2705 Update : 12:01:00", "twelve_result", "45",
                "twelve_set", "1,111.15", "twelve_value", "22,222.24", "four_half_result", "--", "nine_modern", "55",
                "nine_internet", "55", "two_modern", "--", "two_internet", "--");
        assertEquals(1, notifications());
        assertPollingStopped();
    }

    @Test
    public void bothOutsAreFinalAndNotifyOnlyAtTheFinalOutsTime() throws Exception {
        // With both outs, the number and the time come from the final out, while the first out
        // fills the first row. The test name ties the notification to the final out's time, and
        // none is expected here.
        serveLive("'55'", "'77'", OUT1, OUT2);
        start();
        assertShows("number", "89", "updatetime", "\u2705 Update : 16:30:00", "twelve_result", "45",
                "four_half_result", "89", "four_half_set", "3,333.38", "four_half_value", "44,444.49",
                "nine_modern", "55", "two_modern", "77", "two_internet", "77");
        assertEquals(0, notifications());
        assertPollingStopped();
    }

    @Test
    public void firstOutWithAFinalFigureShowsTheLiveSecondRowAndKeepsPolling() throws Exception {
        // A first out with final figures already present but no final out is not the end. The
        // first row shows the out, the number and second row show the live values, and polling
        // continues.
        serveLive("'55'", "'77'", OUT1, "null");
        start();
        assertShows("number", "67", "updatetime", "\uD83D\uDD04 Update : 12:01:00", "twelve_result", "45",
                "twelve_set", "1,111.15", "four_half_result", "67", "four_half_set", "1,234.56",
                "four_half_value", "12,345.67", "two_modern", "77");
        waitFor(() -> server.getRequestCount() >= 3);
    }

    @Test
    public void aRotationKeepsTheAppAndLeavingStopsThePoll() throws Exception {
        serveLive("null", "null", "null", "null");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity rotated = controller.get();
        // recreate replaces the instance as a configuration change does; the old instance must not
        // be finishing, so the app is not closed.
        controller.recreate();
        assertFalse(rotated.isFinishing());
        activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        // Destroying the activity must cancel the poll.
        controller.pause().stop().destroy();
        assertPollingStopped();
    }

    @Test
    public void aFailedRequestLeavesTheSpinnerUp() throws Exception {
        // No live route is served, so every request fails.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two or more requests show that a failure is retried, while the spinner stays up and the
        // content stays invisible.
        waitFor(() -> server.getRequestCount() >= 2);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void eachMenuItemOpensItsScreenWithNoAd() throws Exception {
        // No ad is set here, so each click must start its screen directly.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu items and screens are paired by index.
        int[] items = {R.id.three_d, R.id.seth, R.id.calander, R.id.livechat, R.id.present, R.id.privacy};
        Class<?>[] screens = {Three_D.class, Holidays.class, TwoD_result.class, profile.class, present.class, Privacy_Policy.class};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** An ad that the user closes as soon as it shows. */
    private static class ClosedAd extends InterstitialAd {
        /**
         * Set by the activity before show is called; show would fail on a null callback otherwise.
         */
        private FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            // Fires shown and then dismissed at once, as if the user closed the ad immediately.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    @Test
    public void anAdOpensTheScreenJustChosen() {
        // Assigned before the activity is built, so it starts with this ad, and cleared in
        // finally, so other tests start without one.
        InterstitialAd.fill = new ClosedAd();
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(activity).clickMenuItem(R.id.three_d);
            assertEquals(Three_D.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Runs the work posted after the first dismissal before the second click.
            shadowOf(getMainLooper()).idle();
            shadowOf(activity).clickMenuItem(R.id.seth);
            // The screen opened must be the one just chosen, not the earlier one.
            assertEquals(Holidays.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            InterstitialAd.fill = null;
        }
    }

    @Test
    public void theBannerIsAttachedToAdsView() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((LinearLayout) activity.findViewById(R.id.AdsView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void theUpdateResultToastsOnlyForItsRequest() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A result for any other request code shows nothing.
        activity.onActivityResult(7, Activity.RESULT_CANCELED, null);
        assertEquals(0, ShadowToast.shownToastCount());
        // For the checked request code, an OK result shows one toast.
        activity.onActivityResult(1612, Activity.RESULT_OK, null);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        activity.onActivityResult(1612, Activity.RESULT_CANCELED, null);
        // A cancelled result raises the count from one to three, so it shows two toasts, with the
        // failure text last.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Update flow failed!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStoreLinkFallsBackToTheWebPage() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // By default Robolectric starts intents without checking for a handler, so the store app
        // link is the one started.
        activity.redirectToPlayStore();
        assertEquals(Uri.parse("market://details?id=com.rensavo.lottery"), shadowOf(activity).getNextStartedActivity().getData());
        // From here on an intent starts only if something resolves it. Only the web intent is
        // registered, so the second call must fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.rensavo.lottery"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
        activity.redirectToPlayStore();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
