/*
 * Binds the live wallpaper details layout to typed, non-null view fields. `inflate` creates the
 * view tree and passes it to `bind`. `bind` finds seven required views by ID, one after another,
 * and throws a `NullPointerException` that names the first ID it cannot find. The root
 * `ConstraintLayout` is stored twice, as the private `rootView` for `getRoot` and as the public
 * `rl`. Instances can only be made through `bind`, so every field is filled.
 */
package com.example.ssdwallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.ssdwallpaper.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.like.LikeButton;

public final class ActivityLiveWallDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnDetailsDownload;

  @NonNull
  public final LikeButton btnDetailsFav;

  @NonNull
  public final MaterialButton btnDetailsSetas;

  @NonNull
  public final FloatingActionButton buttonDetailsFav;

  @NonNull
  public final LinearLayout llAdView;

  /**
   * Holds the root view itself, the same object that `getRoot()` returns.
   */
  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final MaterialToolbar toolbarWallDetails;

  @NonNull
  public final ViewPager vpWallDetails;

  /**
   * Only `bind` calls this, after every lookup has succeeded, so each argument is already known to
   * be non-null.
   */
  private ActivityLiveWallDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnDetailsDownload, @NonNull LikeButton btnDetailsFav,
      @NonNull MaterialButton btnDetailsSetas, @NonNull FloatingActionButton buttonDetailsFav,
      @NonNull LinearLayout llAdView, @NonNull ConstraintLayout rl,
      @NonNull MaterialToolbar toolbarWallDetails, @NonNull ViewPager vpWallDetails) {
    this.rootView = rootView;
    this.btnDetailsDownload = btnDetailsDownload;
    this.btnDetailsFav = btnDetailsFav;
    this.btnDetailsSetas = btnDetailsSetas;
    this.buttonDetailsFav = buttonDetailsFav;
    this.llAdView = llAdView;
    this.rl = rl;
    this.toolbarWallDetails = toolbarWallDetails;
    this.vpWallDetails = vpWallDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned root has no container layout
   * params.
   */
  @NonNull
  public static ActivityLiveWallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflation, not by the inflater. When `attachToParent` is
   * true, `parent` must be non-null or `addView` fails.
   */
  @NonNull
  public static ActivityLiveWallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_wall_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws. It also throws `ClassCastException` when
   * `rootView` is not a `ConstraintLayout`.
   */
  @NonNull
  public static ActivityLiveWallDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with `id` left at the ID that was not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.btn_details_download;
      FloatingActionButton btnDetailsDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsDownload == null) {
        break missingId;
      }

      id = R.id.btn_details_fav;
      LikeButton btnDetailsFav = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsFav == null) {
        break missingId;
      }

      id = R.id.btn_details_setas;
      MaterialButton btnDetailsSetas = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsSetas == null) {
        break missingId;
      }

      id = R.id.button_details_fav;
      FloatingActionButton buttonDetailsFav = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetailsFav == null) {
        break missingId;
      }

      id = R.id.ll_adView;
      LinearLayout llAdView = ViewBindings.findChildViewById(rootView, id);
      if (llAdView == null) {
        break missingId;
      }

      // This comes from casting the root, not from a lookup, so it cannot trigger the missing-ID
      // path.
      ConstraintLayout rl = (ConstraintLayout) rootView;

      id = R.id.toolbar_wall_details;
      MaterialToolbar toolbarWallDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWallDetails == null) {
        break missingId;
      }

      id = R.id.vp_wall_details;
      ViewPager vpWallDetails = ViewBindings.findChildViewById(rootView, id);
      if (vpWallDetails == null) {
        break missingId;
      }

      return new ActivityLiveWallDetailsBinding((ConstraintLayout) rootView, btnDetailsDownload,
          btnDetailsFav, btnDetailsSetas, buttonDetailsFav, llAdView, rl, toolbarWallDetails,
          vpWallDetails);
    }
    // Converts the numeric ID into its `package:type/entry` resource name so the error message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
