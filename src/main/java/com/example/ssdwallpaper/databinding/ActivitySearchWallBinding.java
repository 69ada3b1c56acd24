/*
 * Binds the activity_search_wall layout to typed, final fields for its app bar, floating button,
 * progress bar, recycler view, toolbar, empty-state text and the containers around them. The
 * inflate overloads build the view tree and pass its root to bind, which can also be used on a
 * root inflated elsewhere. bind looks up each required child by ID, stops with an exception at the
 * first one absent, and otherwise constructs the holder. getRoot and main return the same top
 * RelativeLayout.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;
import com.example.utils.StatusBarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySearchWallBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind passes this same RelativeLayout as main too.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final LinearLayout llAdSearch;

    @NonNull
    public final RelativeLayout main;

    /**
     * Unlike main, this CoordinatorLayout is found by ID among the root's descendants, so bind
     * throws if main_content is removed from the layout.
     */
    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final ProgressBar pbWallcat;

    @NonNull
    public final RecyclerView rvWallByCat;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final Toolbar toolbarWallByCat;

    @NonNull
    public final TextView tvEmptyWallcat;

    /**
     * Private so that only bind creates instances, after checking every child argument.
     */
    private ActivitySearchWallBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull FloatingActionButton fab,
            @NonNull LinearLayout llAdSearch, @NonNull RelativeLayout main,
            @NonNull CoordinatorLayout mainContent, @NonNull ProgressBar pbWallcat,
            @NonNull RecyclerView rvWallByCat, @NonNull StatusBarView statusBar,
            @NonNull Toolbar toolbarWallByCat, @NonNull TextView tvEmptyWallcat) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.fab = fab;
        this.llAdSearch = llAdSearch;
        this.main = main;
        this.mainContent = mainContent;
        this.pbWallcat = pbWallcat;
        this.rvWallByCat = rvWallByCat;
        this.statusBar = statusBar;
        this.toolbarWallByCat = toolbarWallByCat;
        this.tvEmptyWallcat = tvEmptyWallcat;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root's layout attributes produce no LayoutParams. Use the
     * three-argument form for a known container.
     */
    @NonNull
    public static ActivitySearchWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent with attachToRoot false yields LayoutParams suited to parent while
        // returning the inflated view itself rather than parent.
        View root = inflater.inflate(R.layout.activity_search_wall, parent, false);
        // A true flag requires a non-null parent, since addView is called on it unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout. Any other type throws ClassCastException at the main
     * step, after appbar, fab and ll_ad_search have been found.
     */
    @NonNull
    public static ActivitySearchWallBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out with its ID.
        int id;
        // Worked case: if rv_wall_by_cat is missing, five lookups succeed before it, id still
        // holds R.id.rv_wall_by_cat at the break, and the message names that entry.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.ll_ad_search;
            LinearLayout llAdSearch = ViewBindings.findChildViewById(rootView, id);
            if (llAdSearch == null) {
                break missingId;
            }

            // This cast does not touch id, so a later failure reports its own ID.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.main_content;
            CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            id = R.id.pb_wallcat;
            ProgressBar pbWallcat = ViewBindings.findChildViewById(rootView, id);
            if (pbWallcat == null) {
                break missingId;
            }

            id = R.id.rv_wall_by_cat;
            RecyclerView rvWallByCat = ViewBindings.findChildViewById(rootView, id);
            if (rvWallByCat == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar_wall_by_cat;
            Toolbar toolbarWallByCat = ViewBindings.findChildViewById(rootView, id);
            if (toolbarWallByCat == null) {
                break missingId;
            }

            id = R.id.tv_empty_wallcat;
            TextView tvEmptyWallcat = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyWallcat == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned non-null views.
            return new ActivitySearchWallBinding((RelativeLayout) rootView, appbar, fab, llAdSearch, main,
                    mainContent, pbWallcat, rvWallByCat, statusBar, toolbarWallByCat, tvEmptyWallcat);
        }
        // The numeric ID becomes a package:type/entry name for the message, and only the first
        // missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
