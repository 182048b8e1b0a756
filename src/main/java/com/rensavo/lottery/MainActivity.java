/*
 * Polls a JSON endpoint once a second and shows the live lottery result: a headline number, an
 * update line, two rows of set, value and result, and two pairs of modern and internet figures.
 * onCreate shows a progress spinner and makes the first request, then the run Runnable repeats
 * getData through the shared handler. The response handler stops that poll once a fixed result
 * arrives, and may post a notification at the same time. Menu items open other screens, and each
 * selection first starts loading an interstitial ad; mInterstitialAd and nextIntent are shared
 * between the menu and the ad callbacks. A banner ad, an in-app review request and an immediate
 * Play update check also run from here.
 */
package com.rensavo.lottery;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen; all work runs from lifecycle callbacks, menu selections and asynchronous network,
 * ad and Play task callbacks.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed to the immediate update flow and matched again in onActivityResult.
     */
    private final int UPDATE_REQUEST_CODE = 1612;
    /**
     * Result views bound once in init; getData rewrites their text on every response, so init must
     * run before the first request.
     */
    private TextView number, twelve_result, twelve_set, twelve_value, four_half_set, four_half_value, four_half_result, nine_modern, nine_internet, two_modern, two_internet, updatetime;
    /**
     * Supplies the endpoint URL that getData requests through apiBase().
     */
    private Api api = new Api();
    /**
     * Spinner shown once in onCreate and dismissed on each response and in onDestroy.
     */
    private KProgressHUD hub;
    /**
     * Drives the one-second poll; onCreate assigns it, and both getData's response handler and
     * onDestroy remove the run callback from it.
     */
    private Handler handler;
    /**
     * Loaded in onCreate and attached to the menu item views on every selection.
     */
    private Animation animation;
    private LinearLayout layout;
    private ReviewManager reviewManager;
    /**
     * Holds an ad only between a finished load and the moment it is shown; otherwise it is null
     * and menu selections start their screen directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Target screen for the ad-dismiss callback; each menu selection overwrites it, so the latest
     * choice wins.
     */
    private Intent nextIntent;
    /**
     * Used as both the notification id and the PendingIntent request code, so a later result
     * notification replaces the earlier one.
     */
    private static int NOTIFICATION_ID = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init looks up views by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The review manager must exist before showRateApp, which uses it right away.
        reviewManager = ReviewManagerFactory.create(MainActivity.this);
        init();
        hub = KProgressHUD.create(MainActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait.....")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        // Both the review request and the update check run in the background and report back
        // through task listeners.
        showRateApp();
        appUpdate();
        hub.show();
        // The networking library is initialized before getData issues its first request.
        AndroidNetworking.initialize(MainActivity.this);
        // First request, made at once; the handler poll adds further requests one second apart.
        getData();
        animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.blink);
        handler = new Handler();
        // Starts the poll only after handler is assigned, because the response handler calls
        // handler.removeCallbacks once a final result appears.
        handler.postDelayed(run, 1000);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item ids onOptionsItemSelected matches.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Attaches the shared blink animation to the views of four menu items before the selection
        // is handled.
        findViewById(R.id.present).setAnimation(animation);
        findViewById(R.id.livechat).setAnimation(animation);
        findViewById(R.id.three_d).setAnimation(animation);
        findViewById(R.id.calander).setAnimation(animation);
        // Each case builds its target Intent, starts an ad load for it, and then shows an ad if
        // one is already loaded or starts the screen directly. The load started just above
        // completes asynchronously, so the check sees only an ad loaded by an earlier selection.
        // When that ad is dismissed, its callback starts nextIntent, which is the Intent of this
        // selection.
        switch (item.getItemId()) {
            case R.id.three_d:
                Intent threeD = new Intent(MainActivity.this, Three_D.class);
                InterstitialAds(threeD);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    startActivity(threeD);
                }
                break;
            case R.id.seth:
                Intent seth = new Intent(MainActivity.this, Holidays.class);
                InterstitialAds(seth);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    startActivity(seth);
                }
                break;
            case R.id.calander:
                Intent calander = new Intent(MainActivity.this, TwoD_result.class);
                InterstitialAds(calander);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    startActivity(calander);
                }
                break;
            case R.id.livechat:
                // An empty "data" value in the "register" preferences sends the user to profile,
                // and any stored value opens ChatBox. A missing key reads as empty because of the
                // "" default.
                SharedPreferences preferences = getSharedPreferences("register", MODE_PRIVATE);
                String data = preferences.getString("data", "");
                if (data.isEmpty()) {
                    Intent intent = new Intent(MainActivity.this, profile.class);
                    InterstitialAds(intent);
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    } else {
                        startActivity(intent);
                    }
                } else {
                    Intent chatbox = new Intent(MainActivity.this, ChatBox.class);
                    InterstitialAds(chatbox);
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                    } else {
                        startActivity(chatbox);
                    }
                }
                break;
            case R.id.present:
                Intent present = new Intent(MainActivity.this, present.class);
                InterstitialAds(present);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    startActivity(present);
                }
                break;
            case R.id.privacy:
                Intent privacy = new Intent(MainActivity.this, Privacy_Policy.class);
                InterstitialAds(privacy);
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                } else {
                    startActivity(privacy);
                }
                break;
        }
        // Returns the superclass result for every item, handled or not.
        return super.onOptionsItemSelected(item);
    }
    /**
     * This repeats every second until a final result is seen or the activity is destroyed. Each run
     * issues a new network request and posts itself again.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            getData();
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Issues one GET request and applies the response to the views; it is called from onCreate and
     * from each poll tick. The notification objects are built before the request so the response
     * listener can post through them.
     */
    private void getData() {
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        Intent notifyIntent = new Intent(this, MainActivity.class);
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code, and FLAG_IMMUTABLE stops other apps from changing the Intent.
        final PendingIntent notifyPendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, notifyIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel is set up on every call, so each poll tick creates the channel again before
        // building.
        final NotificationCompat.Builder notificationBuilder = createNotificationBuilder("downloader_channel", this);
        AndroidNetworking.get(api.apiBase())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Dismissed on every response; the spinner is shown only in onCreate.
                        hub.dismiss();

                        try {
                            // org.json getString throws on a missing key but returns the text
                            // "null" for a JSON null, which is why the checks below compare
                            // against "null". Any missing key ends up in the JSONException catch
                            // and leaves the views as they were.
                            String liveDate = response.getString("live_datetime");
                            String liveSet = response.getString("live_set");
                            String liveValue = response.getString("live_value");
                            String liveResult = response.getString("live_result");
                            String marketStatus = response.getString("market_status");
                            String firstmodern = response.getString("first_modern");
                            String firstinternet = response.getString("first_internet");
                            String finalmodern = response.getString("final_modern");
                            String finalinternet = response.getString("final_internet");
                            final Animation blink = AnimationUtils.loadAnimation(MainActivity.this, R.anim.blink);
                            // The result area stays invisible from init until the first response
                            // that parses this far.
                            layout.setVisibility(View.VISIBLE);
                            nine_internet.setText(firstinternet);
                            nine_modern.setText(firstmodern);
                            // The headline number blinks unless market_status is exactly "Closed".
                            if (marketStatus.equals("Closed")) {
                                number.clearAnimation();
                            } else {
                                number.startAnimation(blink);
                            }
                            // All four figures null shows dashes in both pairs. Only the first
                            // pair present dashes the second pair. Any other mix writes all four
                            // as received, which can include the text "null".
                            if (firstinternet.equals("null") && firstmodern.equals("null") && finalinternet.equals("null") && finalmodern.equals("null")) {
                                nine_internet.setText("--");
                                nine_modern.setText("--");
                                two_internet.setText("--");
                                two_modern.setText("--");
                            } else if (!firstinternet.equals("null") && !firstmodern.equals("null") && finalinternet.equals("null") && finalmodern.equals("null")) {
                                nine_internet.setText(firstinternet);
                                nine_modern.setText(firstmodern);
                                two_internet.setText("--");
                                two_modern.setText("--");
                            } else {
                                nine_internet.setText(firstinternet);
                                nine_modern.setText(firstmodern);
                                two_internet.setText(finalinternet);
                                two_modern.setText(finalmodern);
                            }
                            // first_out and final_out hold either JSON null or an object;
                            // getString returns an object as JSON text, which is then parsed
                            // again. Their fields stay null when the out value is null.
                            String firstOut = response.getString("first_out");
                            String result1 = null, set1 = null, value1 = null, date1 = null;
                            if (!firstOut.equals("null")) {
                                JSONObject firstout = new JSONObject(firstOut);
                                result1 = firstout.getString("result");
                                set1 = firstout.getString("set");
                                value1 = firstout.getString("value");
                                date1 = firstout.getString("datetime");
                            }
                            String finalOut = response.getString("final_out");
                            String result2 = null, set2 = null, value2 = null, date2 = null;
                            if (!finalOut.equals("null")) {
                                JSONObject finalout = new JSONObject(finalOut);
                                result2 = finalout.getString("result");
                                set2 = finalout.getString("set");
                                value2 = finalout.getString("value");
                                date2 = finalout.getString("datetime");
                            }
                            // Picks the display state from the two out values. Neither out: live
                            // data fills the headline and the first row. First out only, with
                            // final_modern null: the first result is fixed and the poll stops.
                            // Both out: both rows are fixed and the poll stops. Any other case
                            // shows the first result with the live data blinking in the second
                            // row.
                            if (finalOut.equals("null") && firstOut.equals("null")){
                                number.setText(liveResult);
                                updatetime.setText("\uD83D\uDD04 Update : " + liveDate);
                                twelve_result.setText(liveResult);
                                twelve_set.setText(liveSet);
                                twelve_value.setText(liveValue);
                                four_half_result.setText("--");
                                four_half_set.setText("--");
                                four_half_value.setText("--");
                                number.setAnimation(blink);
                                twelve_result.setAnimation(blink);
                            } else if (!firstOut.equals("null") & finalOut.equals("null") && finalmodern.equals("null") && date1 != null) {
                                number.setText(result1);
                                number.clearAnimation();
                                updatetime.setText("\u2705 Update : " + date1);
                                twelve_result.setText(result1);
                                twelve_set.setText(set1);
                                twelve_value.setText(value1);
                                four_half_result.setText("--");
                                four_half_set.setText("--");
                                four_half_value.setText("--");
                                twelve_result.clearAnimation();
                                // A fixed first result ends the poll; onCreate starts it again
                                // when the activity is next created.
                                handler.removeCallbacks(run);
                                // The notification is posted only when live_datetime equals the
                                // first result's datetime. For example, a live_datetime of "X" and
                                // a first_out datetime of "X" post the notification, and any other
                                // pair posts nothing.
                                if (liveDate.equals(date1)) {
                                    notificationBuilder.setContentIntent(notifyPendingIntent);
                                    notificationBuilder.setTicker("Start downloading from the server");
                                    notificationBuilder.setOngoing(false);
                                    notificationBuilder.setAutoCancel(false);
                                    // A small icon is set before build, because Android requires
                                    // one to show a notification.
                                    notificationBuilder.setSmallIcon(R.mipmap.ic_icon_launcher_round);
                                    notificationBuilder.setContentTitle("2D 3D Live ထွက်ပါပြီ");
                                    // Uses the fixed NOTIFICATION_ID, so a later result
                                    // notification replaces this one.
                                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                                }
                            } else if (!firstOut.equals("null") & !finalOut.equals("null") && date2 != null) {
                                twelve_result.clearAnimation();
                                four_half_result.clearAnimation();
                                // The headline shows the final result, while the first row keeps
                                // the first result parsed above.
                                number.setText(result2);
                                updatetime.setText("\u2705 Update : " + date2);
                                twelve_result.setText(result1);
                                twelve_set.setText(set1);
                                twelve_value.setText(value1);
                                four_half_result.setText(result2);
                                four_half_set.setText(set2);
                                four_half_value.setText(value2);
                                four_half_result.clearAnimation();
                                number.clearAnimation();
                                // Both results are fixed, so no further requests are needed.
                                handler.removeCallbacks(run);
                                // Same check as the first-result branch, compared here against the
                                // final result's datetime.
                                if (liveDate.equals(date2)) {
                                    notificationBuilder.setContentIntent(notifyPendingIntent);
                                    notificationBuilder.setTicker("Start downloading from the server");
                                    notificationBuilder.setOngoing(false);
                                    notificationBuilder.setAutoCancel(false);
                                    notificationBuilder.setSmallIcon(R.mipmap.ic_icon_launcher_round);
                                    notificationBuilder.setContentTitle("2D 3D Live ထွက်ပါပြီ");
                                    notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                                }
                            } else {
                                // This branch also covers first_out present together with a
                                // non-null final_modern but a null final_out. The first row then
                                // shows the fixed first result and the second row shows the live
                                // result blinking.
                                number.setText(liveResult);
                                number.setAnimation(blink);
                                updatetime.setText("\uD83D\uDD04 Update : " + liveDate);
                                twelve_result.setText(result1);
                                twelve_result.clearAnimation();
                                twelve_set.setText(set1);
                                twelve_value.setText(value1);
                                two_internet.setText(finalinternet);
                                two_modern.setText(finalmodern);
                                four_half_result.setText(liveResult);
                                four_half_set.setText(liveSet);
                                four_half_value.setText(liveValue);
                                four_half_result.setAnimation(blink);
                            }


                        } catch (JSONException e) {
                            // A parse failure only prints the trace; the views keep their last
                            // values and the poll continues.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {

                    }
                });
    }
    /**
     * Returns a builder bound to CHANNEL_ID. On API 26 and above it registers the channel first,
     * because notifications there need an existing channel. Older versions ignore the channel id.
     */
    private static NotificationCompat.Builder createNotificationBuilder(String CHANNEL_ID, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.BLUE);
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID);
    }
    private void init() {
        number = findViewById(R.id.number);
        updatetime = findViewById(R.id.updatetime);
        twelve_set = findViewById(R.id.twelve_set);
        twelve_value = findViewById(R.id.twelve_value);
        twelve_result = findViewById(R.id.twelve_result);
        four_half_set = findViewById(R.id.four_half_set);
        four_half_value = findViewById(R.id.four_half_value);
        four_half_result = findViewById(R.id.four_half_result);
        nine_modern = findViewById(R.id.nine_modern);
        nine_internet = findViewById(R.id.nine_internet);
        two_modern = findViewById(R.id.two_modern);
        two_internet = findViewById(R.id.two_internet);
        layout = findViewById(R.id.layout);
        // Kept invisible until the first parsed response sets it visible, so empty fields never
        // show.
        layout.setVisibility(View.INVISIBLE);
        // Selecting the TextView lets a marquee ellipsize setting, if the layout uses one, scroll
        // long update text.
        updatetime.setSelected(true);
        // Called after the views are bound, since it adds the banner to the AdsView container.
        BannerAds();
    }


    @SuppressWarnings("ConstantConditions")
    private void InterstitialAds(final Intent intent) {
        // Stored before the asynchronous load so the dismiss callback knows which screen to open.
        nextIntent = intent;
        // MobileAds.initialize runs on every selection, and the ad load starts only when it
        // reports completion.
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                AdRequest adRequest = new AdRequest.Builder().build();

                // The dismissal callback opens the intent of the latest selection, the one that
                // shows this ad.
                InterstitialAd.load(MainActivity.this, getString(R.string.intertitialAds), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The loaded ad is stored in the shared field, where a later menu
                        // selection can show it.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (nextIntent != null) {
                                    // NEW_TASK lets startActivity succeed from the callback
                                    // context.
                                    nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(nextIntent);
                                }

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show only logs, so the selected screen does not open in
                                // that case.
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // When ad is displayed, set the mInterstitialAd reference
                                // to null so you don't show the ad a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    // Clearing the field makes the next selection start its screen directly.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Code to be executed when the interstitialAd fails to load an ad.
                        mInterstitialAd = null;
                    }
                });
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void BannerAds() {
        // The test-device configuration is applied only after initialization completes, while the
        // banner load below starts at once.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                List<String> testDeviceIds = Arrays.asList("c960591d-085e-4c80-860f-d3c19ab3bd52");
                RequestConfiguration configuration =
                        new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
                MobileAds.setRequestConfiguration(configuration);
            }
        });
        AdView adView = new AdView(this);
        // SMART_BANNER sizes the banner to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getString(R.string.banner_ads));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The view is added only when an ad unit id and a size are set; loadAd has already been
        // called before this check.
        if (!adView.getAdUnitId().isEmpty() && adView.getAdSize() != null) {
            LinearLayout ads_view = findViewById(R.id.AdsView);
            ads_view.addView(adView);
        }

    }

    @Override
    protected void onResume() {
        // Checks for updates again on every resume, so the first launch checks both in onCreate
        // and here.
        super.onResume();
        appUpdate();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here as well, since the first response may never arrive.
        hub.dismiss();
        // The one-second poll ends with the activity, so it holds no destroyed views.
        handler.removeCallbacks(run);
        // A configuration change, such as a rotation, recreates the activity, so the task stays.
        if (isChangingConfigurations()) {
            return;
        }
        // Outside a configuration change, the whole task is removed on API 21 and above, and only
        // this activity is finished on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finishAndRemoveTask();
        } else {
            super.finish();
        }
    }

    /**
     * Asks Play for review info and launches the review flow when that request succeeds. The
     * outcome of the flow is ignored, and a failed request shows nothing.
     */
    public void showRateApp() {
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener((task) -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(MainActivity.this, reviewInfo);
                flow.addOnCompleteListener((task1) -> {
                });
            }
        });
    }

    /**
     * Starts an immediate update when Play reports one available and allows the immediate type.
     * The result arrives in onActivityResult under UPDATE_REQUEST_CODE. A failure to start is only
     * logged.
     */
    private void appUpdate() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, MainActivity.this, UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    Log.d("my-test", "appUpdate: " + e.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The update flow returns with no data Intent. The first toast therefore appears for every
        // such result, and a second toast follows when resultCode is not RESULT_OK.
        if (data == null && requestCode == UPDATE_REQUEST_CODE) {
            Toast.makeText(this, "Downloading Start", Toast.LENGTH_SHORT).show();
            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Update flow failed!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Opens this app's store page through the market scheme. When no app handles that scheme, it
     * falls back to the web store page.
     */
    public void redirectToPlayStore() {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

}
