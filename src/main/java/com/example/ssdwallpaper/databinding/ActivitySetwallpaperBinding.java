/*
 * Binds the activity_setwallpaper layout to typed, final fields for a floating button, a back
 * image, a crop view and a status bar view. The inflate overloads create the tree and hand its
 * root to bind, and bind can also wrap a root inflated elsewhere. bind throws on the first
 * required child it cannot find and otherwise builds the holder, whose main and getRoot both
 * return the top RelativeLayout.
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
import com.example.utils.StatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivitySetwallpaperBinding implements ViewBinding {
    /**
     * Top of the inflated tree, the same object bind also stores as main.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton buttonSetwallpaper;

    @NonNull
    public final ImageView ivBackCrop;

    @NonNull
    public final CropImageView ivCrop;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final StatusBarView statusBar;

    /**
     * Private so that instances come only from bind, once all four lookups have succeeded.
     */
    private ActivitySetwallpaperBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton buttonSetwallpaper, @NonNull ImageView ivBackCrop,
            @NonNull CropImageView ivCrop, @NonNull RelativeLayout main, @NonNull StatusBarView statusBar) {
        this.rootView = rootView;
        this.buttonSetwallpaper = buttonSetwallpaper;
        this.ivBackCrop = ivBackCrop;
        this.ivCrop = ivCrop;
        this.main = main;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent leaves the root without LayoutParams from a container.
     */
    @NonNull
    public static ActivitySetwallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetwallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's LayoutParams here. Attachment is done separately, so the
        // inflated view itself is returned.
        View root = inflater.inflate(R.layout.activity_setwallpaper, parent, false);
        // parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast at the main step throws ClassCastException
     * after the first three lookups.
     */
    @NonNull
    public static ActivitySetwallpaperBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one breaks out with its ID.
        int id;
        // Worked case: if iv_crop is missing, the two lookups before it succeed, id is
        // R.id.iv_crop at the break, and the thrown message names iv_crop.
        missingId: {
            id = R.id.button_setwallpaper;
            FloatingActionButton buttonSetwallpaper = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetwallpaper == null) {
                break missingId;
            }

            id = R.id.iv_back_crop;
            ImageView ivBackCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackCrop == null) {
                break missingId;
            }

            id = R.id.iv_crop;
            CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivCrop == null) {
                break missingId;
            }

            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Reached only after all four ID lookups return non-null views.
            return new ActivitySetwallpaperBinding((RelativeLayout) rootView, buttonSetwallpaper, ivBackCrop,
                    ivCrop, main, statusBar);
        }
        // Converts the stored ID to its package:type/entry name so the message reports the first
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
