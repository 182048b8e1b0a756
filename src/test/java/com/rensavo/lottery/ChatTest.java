/*
 * Robolectric tests of registration and the chat, run against the local mock server that
 * ServerTest provides. Registering saves the profile and opens the chat, and an empty name saves
 * nothing. Rows show the sender whether the name is plain or a JSON profile, and a reused row
 * drops the previous sender's details. Sending posts the profile with the message and reloads the
 * list. PROFILE is the same JSON that profile writes.
 */
package com.rensavo.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavo.lottery.Adapter.chat_adapter;
import com.rensavo.lottery.Model.chat_model;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ServerTest {
    /**
     * Compared as text against what profile saves, so its keys must stay in profile's order: name,
     * age, gen, image.
     */
    private static final String PROFILE = "{\"name\":\"Aung\",\"age\":\"30\",\"gen\":\"Male\",\"image\":\"abc\"}";

    /**
     * Resolves every host name to this machine, so avatar downloads started by the rows never
     * reach the network.
     */
    @Before
    public void keepPicassoOnThisMachine() {
        try {
            OkHttpClient loopback = new OkHttpClient.Builder().dns(host -> Dns.SYSTEM.lookup("localhost")).build();
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .downloader(new OkHttp3Downloader(loopback)).build());
        } catch (IllegalStateException alreadySet) {
            // One instance serves every test of this run.
        }
    }

    /**
     * Returns the profile the app saved, or null when nothing was saved.
     */
    private static String saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("register", Context.MODE_PRIVATE).getString("data", null);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void registeringOpensTheChatFromThenOn() throws Exception {
        // With no saved profile, the first livechat click must open the registration form; its
        // intent is then used to build that form.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.livechat);
        Activity form = Robolectric.buildActivity(profile.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(form, R.id.name, "Aung");
        type(form, R.id.age, "30");
        type(form, R.id.gen, "Male");
        type(form, R.id.image, "abc");
        form.findViewById(R.id.save).performClick();
        assertEquals(ChatBox.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Comparing strings checks both the content and the key order of the saved JSON.
        assertEquals(new JSONObject(PROFILE).toString(), saved());
        // A second click, now that a profile is saved, must go straight to the chat.
        shadowOf(main).clickMenuItem(R.id.livechat);
        assertEquals(ChatBox.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyNameSavesNothing() {
        // All four fields are left blank, so the name check fails before anything is written or
        // started.
        Activity form = Robolectric.buildActivity(profile.class).setup().get();
        form.findViewById(R.id.save).performClick();
        assertNull(saved());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsShowTheSenderFromAJsonNameOrPlainFields() throws Exception {
        // The first row's name is the profile JSON quoted as a string, with no age, gen or image
        // of its own; the second row has plain fields.
        serve("GET /chat", "[{'name':" + JSONObject.quote(PROFILE) + ",'message':'Hello','date':'16-12-2026 10:00 AM'},"
                + "{'name':'Mya','message':'Hi','image':'xyz','age':'25','gen':'Female','date':'16-12-2026 10:05 AM'}]");
        RecyclerView list = Robolectric.buildActivity(ChatBox.class).setup().get().findViewById(R.id.recycler);
        // Rows appear only after the asynchronous fetch completes and the list lays out, hence the
        // wait.
        waitFor(() -> list.getChildCount() == 2);
        // Both rows must fill the same five views, so the adapter has to unpack the JSON name into
        // name, age and gen.
        String[] ids = {"name", "age", "gen", "message", "date"};
        String[][] shown = {{"Aung", "30", "Male", "Hello", "16-12-2026 10:00 AM"}, {"Mya", "25", "Female", "Hi", "16-12-2026 10:05 AM"}};
        for (int row = 0; row < 2; row++) {
            for (int i = 0; i < ids.length; i++) {
                // Views are looked up by resource name, so the ids and expected texts can be
                // indexed together.
                int id = list.getResources().getIdentifier(ids[i], "id", "com.rensavo.lottery");
                assertEquals(ids[i], shown[row][i], text(list.getChildAt(row), id));
            }
        }
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnSender() {
        Context context = RuntimeEnvironment.getApplication();
        // Both models have a null image; the first has the profile JSON as its name, the second a
        // plain name and an empty age.
        chat_adapter adapter = new chat_adapter(context, Arrays.asList(new chat_model(PROFILE, "Hello", null, "", "", "10:00"),
                new chat_model("Mya", "Hi", null, "", "", "10:05")));
        // Creating one holder and binding it twice mimics RecyclerView reusing a row for another
        // item.
        chat_adapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // After rebinding, the profile's name and age must not linger.
        assertEquals("Mya", text(row.itemView, R.id.name));
        assertEquals("", text(row.itemView, R.id.age));
        ImageView avatar = row.itemView.findViewById(R.id.profile_image);
        // With no image, the avatar must show the profile drawable instead of keeping what the
        // first bind left.
        assertEquals(R.drawable.profile, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aSentMessageCarriesTheProfileAndShowsInTheList() throws Exception {
        // commit writes synchronously, so the profile is in place before ChatBox reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("register", Context.MODE_PRIVATE).edit().putString("data", PROFILE).commit();
        serve("GET /chat", "[]");
        serve("POST /chat", "{}");
        ChatBox chat = Robolectric.buildActivity(ChatBox.class).setup().get();
        RecyclerView list = chat.findViewById(R.id.recycler);
        // Waits for the initial GET so that the order of recorded requests below is known.
        waitFor(() -> server.getRequestCount() == 1);
        chat.findViewById(R.id.send).performClick();
        // A click with an empty box must only warn and send nothing.
        assertEquals("Write a message first", ShadowToast.getTextOfLatestToast());
        type(chat, R.id.input, "Good luck");
        // The list route is replaced before sending, so the reload that follows the POST returns
        // the new message.
        serve("GET /chat", "[{'name':" + JSONObject.quote(PROFILE) + ",'message':'Good luck','date':'now'}]");
        chat.findViewById(R.id.send).performClick();
        waitFor(() -> list.getChildCount() == 1);
        // Discards the initial GET; the next recorded request is the POST.
        server.takeRequest();
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        // The body is form-encoded. Decoding shows the raw profile JSON as the name, then the
        // message, then the timestamp, in that order.
        String form = URLDecoder.decode(sent.getBody().readUtf8(), StandardCharsets.UTF_8.name());
        assertTrue(form.startsWith("name=" + PROFILE + "&message=Good luck&date="));
        assertEquals("Good luck", text(list.getChildAt(0), R.id.message));
        // The box is emptied only by the success callback, so an empty box here also shows that
        // the POST succeeded.
        assertEquals("", ((EditText) chat.findViewById(R.id.input)).getText().toString());
    }
}
