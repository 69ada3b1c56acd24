/*
 * Runs the welcome screen. Its three buttons send the user to login, sign-up or the main screen,
 * and it asks `Methods.getWallpapers` for a wallpaper list to fill a background grid. All view
 * lookups for the grid happen inside the success callback, so the list is wired up only once
 * results arrive. Until then the progress bar stays on screen. The grid is built for display only:
 * it gets a fixed scroll speed, blocks all touches, and fades its items in.
 */
package com.example.ssdwallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.adapter.AdapterWallpaperWelcome;
import com.example.interfaces.WallpaperRetrieveListener;
import com.example.items.ItemWallpaper;
import com.example.utils.MarqueeRecyclerView;
import com.example.utils.Methods;
import com.example.utils.SharedPref;
import com.google.android.material.button.MaterialButton;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class WelcomeActivity extends AppCompatActivity {

    Methods methods;
    SharedPref sharedPref;
    MaterialButton button_skip, btn_signup, btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The top padding is forced to 0 so content can run under the status bar, while the left,
        // right and bottom bars are still padded away. Returning the insets unconsumed lets child
        // views receive them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
            return insets;
        });

        methods = new Methods(this);
        sharedPref = new SharedPref(this);

        button_skip = findViewById(R.id.button_skip);

        btn_signup = findViewById(R.id.btn_welcome_signup);
        btn_login = findViewById(R.id.btn_welcome_login);

        // `FLAG_ACTIVITY_CLEAR_TOP` together with `finish()` removes this screen from the back
        // stack, so Back from login does not return here.
        btn_login.setOnClickListener(v -> {
            Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "");
            startActivity(intent);
            finish();
        });

        // Unlike the login and skip buttons, this one does not call `finish()`, so pressing Back
        // from registration comes back to this screen.
        btn_signup.setOnClickListener(v -> {
            Intent intent = new Intent(WelcomeActivity.this, RegisterActivity.class);
            startActivity(intent);
        });

        button_skip.setOnClickListener(v -> {
            Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // Only `onSuccess` is overridden, and all list setup lives inside it. If no result
        // arrives, the grid stays unconfigured and the progress bar stays visible.
        methods.getWallpapers(new WallpaperRetrieveListener() {
            @Override
            public void onSuccess(ArrayList<ItemWallpaper> alWallpapers) {

                MarqueeRecyclerView recyclerView = findViewById(R.id.rv_welcome);
                CircularProgressBar pbWelcome = findViewById(R.id.pb_welcome);

                // Per RecyclerView's contract, this suppresses layout and scroll calls until
                // suppression is turned off. It is called before the layout manager and adapter
                // are attached.
                recyclerView.suppressLayout(true);
                // Lays items out in two vertical columns whose rows may differ in height.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setScrollSpeed(1, 10);
                // Returning true from `onInterceptTouchEvent` sends the gesture to this listener's
                // `onTouchEvent`. `SimpleOnItemTouchListener` leaves that method empty, so neither
                // the items nor scrolling react to the touch.
                recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                        // Intercept every touch event so the user can't interact with the list.
                        return true;
                    }
                });

                AdapterWallpaperWelcome adapterWallpaperWelcome = new AdapterWallpaperWelcome(WelcomeActivity.this, alWallpapers);
                // Wraps the real adapter in an animating one. With `firstOnly` set, each position
                // fades in only the first time it is bound, over 500 ms, with an overshoot tension
                // of 0.9.
                AnimationAdapter alphaIn = new AlphaInAnimationAdapter(adapterWallpaperWelcome);
                alphaIn.setFirstOnly(true);
                alphaIn.setDuration(500);
                alphaIn.setInterpolator(new OvershootInterpolator(0.9f));
                recyclerView.setAdapter(alphaIn);

                // `INVISIBLE` hides the spinner but keeps its layout space, unlike the `GONE` used
                // for an empty list below.
                pbWelcome.setVisibility(View.INVISIBLE);

                // An empty result removes the grid from layout entirely instead of showing a blank
                // area.
                if (alWallpapers.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
