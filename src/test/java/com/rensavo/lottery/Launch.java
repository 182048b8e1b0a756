/*
 * A manual runner rather than a check. It starts MainActivity under Robolectric, then once per
 * second lets the real network threads run and advances the main looper by a second, so posted
 * callbacks and timers fire. It logs the screen's text only when it changes, and ends by drawing
 * the window into a bitmap and writing it out as PNG.
 */
package com.rensavo.lottery;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric hosts MainActivity against the server on this machine for -Dseconds (10),
 * prints the live screen whenever it changes, and saves it as target/screen.png.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String shown = "";
        // The count comes from the seconds system property, and is ten when that is unset.
        for (int second = 0; second < Integer.getInteger("seconds", 10); second++) {
            // The real sleep gives the network threads time to deliver; idleFor then runs what
            // they posted to the main thread.
            Thread.sleep(1000);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            StringBuilder screen = new StringBuilder();
            texts(activity.findViewById(R.id.layout), screen);
            if (!screen.toString().equals(shown)) {
                shown = screen.toString();
                System.out.println("second " + second + ":" + shown);
            }
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target directory must exist there or
        // the stream fails to open.
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /**
     * Walks the view tree depth-first and appends " id=text" for every TextView leaf, so each log
     * line lists the labels by their resource names.
     */
    private static void texts(View view, StringBuilder screen) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), screen);
            }
        } else if (view instanceof TextView) {
            screen.append(' ').append(view.getResources().getResourceEntryName(view.getId()))
                    .append('=').append(((TextView) view).getText());
        }
    }
}
