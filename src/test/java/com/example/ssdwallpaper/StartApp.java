package com.example.ssdwallpaper;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start command (see README): does the host's part and no more. It starts the stand-in server
 * on the port given as -Dport, starts the launcher activity against it, lets its calls finish,
 * prints the texts on screen and saves a picture of the screen to target/welcome.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Defaults to 8080 when no -Dport is given.
        StubServer server = new StubServer(Integer.parseInt(System.getProperty("port", "8080")));
        System.setProperty("server.url", server.getUrl());
        System.out.println("Stand-in server at " + server.getUrl());
        try {
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            RecyclerView grid = activity.findViewById(R.id.rv_welcome);
            // Waits up to about five seconds for the grid, then carries on and reports 0
            // wallpapers if it never filled.
            for (int i = 0; i < 250 && grid.getAdapter() == null; i++) {
                shadowOf(getMainLooper()).idle();
                Thread.sleep(20);
            }
            // pictures arrive on Picasso's threads; the marquee moves on the main looper's clock
            for (int i = 0; i < 50; i++) {
                // idleFor moves the looper clock by 20 ms, which the marquee needs. About one
                // second in all.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            System.out.println("Wallpapers in the grid: " + (grid.getAdapter() == null ? 0 : grid.getAdapter().getItemCount()));
            printTexts(activity.getWindow().getDecorView());

            View decor = activity.getWindow().getDecorView();
            // NATIVE graphics mode is what makes this drawing produce real pixels. The size comes
            // from the layout done by setup().
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // Relative to the working directory. FileOutputStream throws if the target directory
            // is missing.
            File file = new File("target/welcome.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Only visible, non-empty texts are printed. Buttons count too, being TextViews, and a
        // TextView is never searched for children.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("On screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
