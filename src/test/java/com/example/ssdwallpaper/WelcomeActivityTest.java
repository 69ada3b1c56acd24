/*
 * Checks the welcome screen. With the server up, the grid fills from the server and the progress
 * bar hides. Signup opens registration and leaves the screen open, while login opens LoginActivity
 * with an empty "from" and finishes it. Offline, the grid is hidden and skip opens MainActivity
 * and finishes.
 */
package com.example.ssdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.utils.MarqueeRecyclerView;

import org.junit.Test;

public class WelcomeActivityTest extends ServerTestBase {

    @Test
    public void gridFillsWithTheServersWallpapersAndButtonsOpenTheirScreens() {
        WelcomeActivity activity = start(WelcomeActivity.class, null);
        MarqueeRecyclerView grid = activity.findViewById(R.id.rv_welcome);
        assertNotNull(activity.findViewById(R.id.button_skip));

        waitFor(() -> grid.getAdapter() != null);
        // The server supplies four wallpapers for the grid.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pb_welcome).getVisibility());

        activity.findViewById(R.id.btn_welcome_signup).performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // Registration is opened on top, so the welcome screen stays alive to come back to.
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_welcome_login).performClick();
        Intent login = nextStarted(activity);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", login.getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAndOfflineHidesTheGrid() {
        setOffline();
        WelcomeActivity activity = start(WelcomeActivity.class, null);
        // An adapter is set even offline, so this wait works on both paths. Offline, the grid is
        // then GONE instead of visible.
        waitFor(() -> ((MarqueeRecyclerView) activity.findViewById(R.id.rv_welcome)).getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_welcome).getVisibility());

        activity.findViewById(R.id.button_skip).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
