/*
 * Binds the activity_splash layout to typed, final fields for a logo image and a circular progress
 * bar. The inflate overloads inflate the layout and pass the root to bind, which throws if either
 * child is missing and otherwise builds the holder.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.ssdwallpaper.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Top RelativeLayout of the tree. Unlike the other layouts here, it has no separate main
     * field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final CircularProgressBar pbLatest;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo,
            @NonNull CircularProgressBar pbLatest) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.pbLatest = pbLatest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only sets up the root's LayoutParams. When attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout. The cast in the return statement throws
     * ClassCastException only after both lookups succeed.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out with its ID.
        int id;
        // Worked case: if img_logo is absent, the break fires at once with id set to
        // R.id.img_logo, so pb_latest is never checked and only img_logo is named in the message.
        missingId: {
            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.pb_latest;
            CircularProgressBar pbLatest = ViewBindings.findChildViewById(rootView, id);
            if (pbLatest == null) {
                break missingId;
            }

            return new ActivitySplashBinding((RelativeLayout) rootView, imgLogo, pbLatest);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
